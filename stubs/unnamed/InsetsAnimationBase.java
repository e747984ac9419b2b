package unnamed;

import android.view.animation.Interpolator;

// Stand-in for androidx WindowInsetsAnimationCompat.Impl: the curve and current fraction (nothing
// reads the type mask or duration).
public class InsetsAnimationBase {
    public final Interpolator interpolator;
    public float fraction;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.interpolator = interpolator;
    }

    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }
}
