/*
 * Drives a snackbar from handler messages: code 0 shows it and code 1 hides it, each carrying the
 * `Snackbar` state in `Message.obj`. Any other code returns false, so the handler reports the
 * message as not handled. Showing first attaches the bar to its container once, with a
 * bottom-gravity behavior when it sits in a `CoordinatorLayout`. It then shows the bar at once if
 * it is laid out, or sets `pendingShow` otherwise. Hiding either removes the bar at once or runs a
 * fade or slide animation whose listener receives the dismiss event.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarMessageHandler implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            if (message.what != 1) {
                return false;
            }
            Snackbar snackbarState = (Snackbar) message.obj;
            // `arg1` carries the dismiss event, which is passed on to the animation listener.
            int event = message.arg1;
            SnackbarLayout snackbarView = snackbarState.view;
            AccessibilityManager accessibilityManager = snackbarState.accessibilityManager;
            if (accessibilityManager != null) {
                // A feedback-type mask of 1 selects spoken-feedback services; a null or non-empty
                // list skips the animation and hides the bar at once.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                    snackbarState.hideNow();
                    return true;
                }
            }
            // A bar that is not visible has nothing to animate, so it is removed at once.
            if (snackbarView.getVisibility() != View.VISIBLE) {
                snackbarState.hideNow();
                return true;
            }
            // Animation mode 1 fades alpha from 1 to 0; every other mode slides the bar out.
            if (snackbarView.getAnimationMode() == 1) {
                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeAnimator.setInterpolator(snackbarState.fadeOutInterpolator);
                fadeAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarState, 0, (byte) 0));
                fadeAnimator.setDuration(snackbarState.fadeOutDuration);
                fadeAnimator.addListener(new SnackbarAnimatorListener(snackbarState, event, 0));
                fadeAnimator.start();
            } else {
                ValueAnimator valueAnimator = new ValueAnimator();
                // The slide distance is the height plus any bottom margin, so a 120 px bar with a
                // 16 px margin animates from 0 to 136.
                int height = snackbarView.getHeight();
                ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    height += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                }
                valueAnimator.setIntValues(0, height);
                valueAnimator.setInterpolator(snackbarState.slideOutInterpolator);
                valueAnimator.setDuration(snackbarState.slideOutDuration);
                valueAnimator.addListener(new SnackbarAnimatorListener(snackbarState, event, 2));
                valueAnimator.addUpdateListener(new SnackbarUpdateListener(snackbarState, 3, (byte) 0));
                valueAnimator.start();
            }
            return true;
        }
        Snackbar snackbarState = (Snackbar) message.obj;
        SnackbarLayout snackbarView = snackbarState.view;
        // The bar is attached only when it has no parent, so a repeated show message does not add
        // it twice.
        if (snackbarView.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams behaviorLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
                BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                BridgeHandler bridgeHandler = behavior.delegate;
                bridgeHandler.target = snackbarState.marker;
                behavior.listener = new ChipDelegateHolder(snackbarState);
                CoordinatorLayout.Behavior coordinatorBehavior = behaviorLayoutParams.behavior;
                // The old behavior is detached before it is replaced, and `behaviorChanged` is set
                // so the new one takes effect.
                if (coordinatorBehavior != behavior) {
                    if (coordinatorBehavior != null) {
                        coordinatorBehavior.onDetach();
                    }
                    behaviorLayoutParams.behavior = behavior;
                    behaviorLayoutParams.behaviorChanged = true;
                }
                behaviorLayoutParams.gravity = Gravity.BOTTOM;
            }
            ViewGroup viewGroup = snackbarState.container;
            // `adding` is true only while `addView` runs and is reset right after it.
            snackbarView.adding = true;
            viewGroup.addView(snackbarView);
            snackbarView.adding = false;
            snackbarState.onLayoutAttached();
            // INVISIBLE: the bar takes part in layout but stays hidden until the show
            // animation.
            snackbarView.setVisibility(View.INVISIBLE);
        }
        WeakHashMap viewMap = ViewCompat.sViewPropertyAnimatorMap;
        // A bar that is already laid out is shown now; otherwise `pendingShow` records that the
        // show is still owed.
        if (snackbarView.isLaidOut()) {
            snackbarState.showView();
            return true;
        }
        snackbarState.pendingShow = true;
        return true;
    }
}
