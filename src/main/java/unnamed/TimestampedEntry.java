/*
 * An immutable pair of a long timestamp and an ErrorCode value, both set once in the constructor.
 */
package unnamed;

public final class TimestampedEntry {
    public final long timestamp;
    public final ErrorCode value;

    public TimestampedEntry(long timestamp, ErrorCode value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
