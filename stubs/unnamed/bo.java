// Stand-in for the emoji library's font loader base.
package unnamed;

/** A font loader: g starts loading and reports to the callback. */
public abstract class bo {
    public abstract void g(ey callback);
}
