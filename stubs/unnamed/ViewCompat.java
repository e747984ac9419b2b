// Stand-in for androidx ViewCompat (renamed cq0).
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

// The per-view animator map and animate().
public final class ViewCompat {
    public static final WeakHashMap<View, ViewAlphaAnimator> a = new WeakHashMap<>();
    // The same map under the name some callers read.
    public static final WeakHashMap<View, ViewAlphaAnimator> tags = a;

    // One animator wrapper per view, kept only while the view lives.
    public static ViewAlphaAnimator animate(View view) {
        ViewAlphaAnimator animator = a.get(view);
        if (animator == null) {
            animator = new ViewAlphaAnimator(view);
            a.put(view, animator);
        }
        return animator;
    }
}
