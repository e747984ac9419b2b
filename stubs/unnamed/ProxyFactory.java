package unnamed;

// Stand-in for ConstraintLayout's Easing: the names of its preset curves, by enum value.
public final class ProxyFactory {
    public static final String[] NAMES = {"standard", "accelerate", "decelerate", "linear"};
}
