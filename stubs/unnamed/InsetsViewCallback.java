package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

// Stand-in for Material's translate-deferring insets callback: keeps its view in place, then eases it to where the insets moved it.
public class InsetsViewCallback {
    public final View view;
    public final int[] location = new int[2];
    public WindowInsets insets;
    public int startY;
    public int offsetY;

    public InsetsViewCallback(View view) {
        this.view = view;
    }

    /** Moves the view from its held offset towards 0 as the first running animation advances. */
    public WindowInsetsCompat onProgress(WindowInsetsCompat insetsState, List runningAnimations) {
        if (!runningAnimations.isEmpty()) {
            // Uses the first running animation of any type; Material's callback follows only the
            // IME animation.
            float fraction = ((WindowInsetsAnimationCompat) runningAnimations.get(0)).getInterpolatedFraction();
            view.setTranslationY(offsetY * (1.0f - fraction));
        }
        return insetsState;
    }
}
