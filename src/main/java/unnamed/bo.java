package unnamed;

/** A font loader: g starts loading and reports to the callback. */
public abstract class bo {
    public abstract void g(ey callback);
}
