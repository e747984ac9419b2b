package unnamed;

// Stand-in for a library data object held in a DataBundle.
public final class SecondaryData {
}
