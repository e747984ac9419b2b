/*
 * Wraps a single final int so it can be passed where an object is needed.
 */
package unnamed;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
