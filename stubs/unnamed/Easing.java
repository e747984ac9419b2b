package unnamed;

// Stand-in for ConstraintLayout's Easing: the names of its preset curves, by enum value.
public final class Easing {
    public static final String[] NAMED_EASING = {"standard", "accelerate", "decelerate", "linear"};
}
