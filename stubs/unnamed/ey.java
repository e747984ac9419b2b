// Stand-in for the emoji library's font load callback.
package unnamed;

/** Font load callback: G on success with the typeface, F on failure. */
public abstract class ey {
    public abstract void G(Object typeface);

    public abstract void F(Throwable error);
}
