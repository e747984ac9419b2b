/*
 * Immutable pair built by PortraitData.parse from each "rodadas" entry, with timestamp taken from
 * its "em".
 */
package unnamed;

/** One round the farming script reported: when, and its text. */
public final class EventRecord {
    public final long timestamp;
    public final String text;

    public EventRecord(long timestamp, String text) {
        this.timestamp = timestamp;
        this.text = text;
    }
}
