package unnamed;

// Stand-in for androidx webkit's conditionally supported feature.
public interface FlagSource {
    boolean isAvailable();
}
