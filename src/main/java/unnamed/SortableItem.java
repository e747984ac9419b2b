/*
 * Comparable holder of a RowVariable with a fixed VariableRow owner. It orders by the difference
 * of ids and prints nine values of the held item.
 */
package unnamed;

public final class SortableItem implements Comparable {
    public RowVariable item;
    public final VariableRow owner;

    public SortableItem(VariableRow owner) {
        this.owner = owner;
    }

    @Override
    public final int compareTo(Object o) {
        // The argument is cast to RowVariable, not SortableItem. A null item prints as "[ ] null".
        RowVariable other = (RowVariable) o;
        return this.item.id - other.id;
    }

    @Override
    public final String toString() {
        String result = "[ ";
        RowVariable current = this.item;
        if (current != null) {
            int i = 0;
            while (i < 9) {
                result += this.item.values[i] + " ";
                i++;
            }
        }
        return result + "] " + this.item;
    }
}
