/*
 * Immutable pair; the class is not final, so subclasses can extend it.
 */
package unnamed;

/** A value with its rank (OrderComparator 8 sorts by rank). */
public class Ranked {
    public final int rank;
    public final Object value;

    public Ranked(int rank, Object value) {
        this.rank = rank;
        this.value = value;
    }
}
