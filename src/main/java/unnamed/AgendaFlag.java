/*
 * A mutable holder for one result, false until set.
 */
package unnamed;

/** Set by StateWorker 3: whether the cancelled command was still in the agenda. */
public final class AgendaFlag {
    public boolean cancelled;
}
