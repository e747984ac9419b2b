/*
 * A mutable slot with no locking; the last write wins.
 */
package unnamed;

/** A one-slot holder shared by the callbacks of one dialog (the picked day, the origin of a target search). */
public final class ValueHolder {
    public Object value;
}
