/*
 * An unchanging pair of flag and start time, built once for each decision.
 */
package unnamed;

/** Whether a session's memo tab stays open, and since when it was kept open (0 = not counting). */
public final class SchedulerDecision {
    public final boolean active;
    public final long since;

    public SchedulerDecision(boolean active, long since) {
        this.active = active;
        this.since = since;
    }
}
