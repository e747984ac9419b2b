// Stand-in for androidx ViewCompat.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

// The per-view animator map, animate(), setScrollIndicators() and getZ().
public final class ViewCompat {
    public static final WeakHashMap<View, ViewAlphaAnimator> sViewPropertyAnimatorMap = new WeakHashMap<>();

    // One animator wrapper per view, kept only while the view lives.
    public static ViewAlphaAnimator animate(View view) {
        ViewAlphaAnimator animator = sViewPropertyAnimatorMap.get(view);
        if (animator == null) {
            animator = new ViewAlphaAnimator(view);
            sViewPropertyAnimatorMap.put(view, animator);
        }
        return animator;
    }

    // Sets the masked indicator bits.
    public static void setScrollIndicators(View view, int indicators, int mask) {
        // Calls the framework directly; androidx does nothing below API 23, where this method is
        // missing.
        view.setScrollIndicators(indicators, mask);
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
