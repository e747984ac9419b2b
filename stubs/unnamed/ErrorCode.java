package unnamed;

// Stand-in for a library error code held in a TimestampedEntry.
public final class ErrorCode {
}
