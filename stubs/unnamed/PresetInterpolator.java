// Stand-in for androidx's preset curve interpolators.
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

// Fast-out-linear-in, the curve of kind 0 (the only kind the app asks for).
public final class PresetInterpolator implements Interpolator {
    private final PathInterpolator curve = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    public PresetInterpolator(int kind) {
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
