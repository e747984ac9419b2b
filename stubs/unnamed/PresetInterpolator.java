// Stand-in for androidx's preset curve interpolators.
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

// Kind 0 is fast-out-linear-in.
public final class PresetInterpolator implements Interpolator {
    public final int kind;
    private final PathInterpolator curve = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    public PresetInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
