/*
 * Immutable holder for a primary record, a secondary record and an int index, all set once.
 */
package unnamed;

public final class DataBundle {
    public final PrimaryData primary;
    public final SecondaryData secondary;
    public final int index;

    public DataBundle(PrimaryData primary, SecondaryData secondary, int index) {
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
    }
}
