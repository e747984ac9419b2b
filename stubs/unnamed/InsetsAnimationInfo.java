package unnamed;

import android.view.animation.Interpolator;

// Stand-in for androidx WindowInsetsAnimationCompat: one running insets animation.
public final class InsetsAnimationInfo {
    public final InsetsAnimationBase impl;

    public InsetsAnimationInfo(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new InsetsAnimationHelper(typeMask, interpolator, durationMillis);
    }

    public float getInterpolatedFraction() {
        return impl.getInterpolatedFraction();
    }

    public void setFraction(float fraction) {
        impl.fraction = fraction;
    }
}
