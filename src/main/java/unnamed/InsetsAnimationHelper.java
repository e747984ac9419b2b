/*
 * Static helpers that walk a view tree and act on views tagged with an InsetsCallbackHolder,
 * driving their insets-animation callbacks. recordInsetsPosition stores the insets and each
 * callback view's screen Y. applyTranslation relies on that stored startY, so it must run after
 * recording. dispatchProgress forwards animation progress, and resetTranslation clears the offset.
 * Except in recordInsetsPosition, the descent stops at the first tagged view on each branch. The
 * instance itself only passes a type mask, interpolator and duration to the base Impl.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.psevolution.paulinhoscripts.R;

import java.util.List;

public final class InsetsAnimationHelper extends WindowInsetsAnimationCompat.Impl {
    public static final PathInterpolator OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
    public static final PresetInterpolator PRESET_INTERPOLATOR = new PresetInterpolator(0);
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static void resetTranslation(View view) {
        // A tagged view has its translation cleared and its children are not visited. Untagged
        // groups are searched recursively.
        InsetsViewCallback callback = getCallback(view);
        if (callback != null) {
            callback.view.setTranslationY(0.0f);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                resetTranslation(viewGroup.getChildAt(i));
            }
        }
    }

    public static void recordInsetsPosition(View view, WindowInsets windowInsets, boolean recorded) {
        InsetsViewCallback callback = getCallback(view);
        if (callback != null) {
            callback.insets = windowInsets;
            // recorded is passed down, so only the first tagged view on each root-to-leaf path
            // samples its screen position. Tagged views below it still get the insets but keep
            // their previous startY.
            if (!recorded) {
                View callbackView = callback.view;
                int[] location = callback.location;
                // location[1] is the top edge in screen pixels. The array belongs to the callback
                // and is reused on each call.
                callbackView.getLocationOnScreen(location);
                callback.startY = location[1];
                recorded = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                recordInsetsPosition(viewGroup.getChildAt(i), windowInsets, recorded);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsCompat insetsState, List list) {
        InsetsViewCallback callback = getCallback(view);
        if (callback != null) {
            callback.onProgress(insetsState, list);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insetsState, list);
            }
        }
    }

    public static void applyTranslation(View view, WindowInsetsAnimationCompat animation) {
        InsetsViewCallback callback = getCallback(view);
        if (callback != null) {
            View callbackView = callback.view;
            int[] location = callback.location;
            callbackView.getLocationOnScreen(location);
            int currentY = location[1];
            // startY - currentY cancels the layout move. For example, a view recorded at y=800 and
            // now laid out at y=500 gets translationY 300, so it is drawn where it was recorded.
            callback.offsetY = callback.startY - currentY;
            callbackView.setTranslationY(callback.offsetY);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTranslation(viewGroup.getChildAt(i), animation);
            }
        }
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        // A view tagged with an apply-window-insets listener gets the insets back unchanged
        // instead of running its own onApplyWindowInsets.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    public static InsetsViewCallback getCallback(View view) {
        // No tag, or a tag of any other type, means the view has no callback.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsCallbackHolder) {
            return ((InsetsCallbackHolder) tag).callback;
        }
        return null;
    }

    public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
