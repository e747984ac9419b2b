/*
 * Holds one insets animation's interpolator and a settable fraction, and passes the fraction
 * through the curve when there is one.
 */
package unnamed;

import android.view.animation.Interpolator;

// Stand-in for androidx WindowInsetsAnimationCompat: one running insets animation.
public final class WindowInsetsAnimationCompat {
    // The curve and current fraction (nothing reads the type mask or duration).
    public static class Impl {
        public final Interpolator interpolator;
        public float fraction;

        public Impl(int typeMask, Interpolator interpolator, long durationMillis) {
            this.interpolator = interpolator;
        }

        public float getInterpolatedFraction() {
            return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
        }
    }

    public final Impl impl;

    public WindowInsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new InsetsAnimationHelper(typeMask, interpolator, durationMillis);
    }

    public float getInterpolatedFraction() {
        return impl.getInterpolatedFraction();
    }

    public void setFraction(float fraction) {
        impl.fraction = fraction;
    }
}
