/*
 * Immutable summary of the page's command queue. nextTime is a boxed Long so that "no next
 * command" can be null.
 */
package unnamed;

/** The page's "comandos" summary: how many are pending, the next one's time, whether it is sent from here. */
public final class CommandBatch {
    public final int pendingCount;
    public final Long nextTime;
    public final boolean sendHere;

    public CommandBatch(int pendingCount, Long nextTime, boolean sendHere) {
        this.pendingCount = pendingCount;
        this.nextTime = nextTime;
        this.sendHere = sendHere;
    }
}
