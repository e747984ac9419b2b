// Stand-in for material Snackbar (BaseTransientBottomBar).
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

// The bar that SnackbarMessageHandler shows (message 0) and hides (message 1); it hides itself
// after its duration.
public class Snackbar {
    // Dismiss events, carried in the hide message (nothing acts on them): 0 swipe, 2 timeout.
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    // Duration in milliseconds.
    public static final int LENGTH_LONG = 2750;

    public final ViewGroup container;
    public final SnackbarLayout view;
    public final AccessibilityManager accessibilityManager;
    // The bar's manager callback, which its behaviour holds: the bar itself here.
    public final Snackbar marker = this;
    public final TimeInterpolator fadeOutInterpolator = new LinearInterpolator();
    public final long fadeOutDuration = 75;
    public final TimeInterpolator slideOutInterpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public final long slideOutDuration = 250;
    public final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageHandler());
    public final int duration;
    public boolean pendingShow;
    public boolean shown;
    private boolean layoutListening;

    public Snackbar(ViewGroup container, CharSequence text, int durationMs) {
        this.container = container;
        // The duration is taken as milliseconds. In material, LENGTH_LONG is 0, and
        // SnackbarManager turns it into 2750 ms.
        this.duration = durationMs;
        Context context = container.getContext();
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.view = new SnackbarLayout(context);
        this.view.messageView.setText(text);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        this.view.setLayoutParams(params);
    }

    // A bar for the nearest CoordinatorLayout above view, else the content frame.
    public static Snackbar make(View view, CharSequence text, int durationMs) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return new Snackbar((ViewGroup) current, text, durationMs);
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) current, text, durationMs);
                }
                fallback = (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return new Snackbar(fallback, text, durationMs);
    }

    public void show() {
        // This posts straight to the handler. Material goes through SnackbarManager instead, which
        // keeps one bar on screen at a time and queues the next.
        handler.obtainMessage(0, this).sendToTarget();
    }

    public void dismiss(int event) {
        handler.removeMessages(1, this);
        handler.obtainMessage(1, event, 0, this).sendToTarget();
    }

    // Shows the bar once it is laid out, if the show was deferred.
    public void onLayoutAttached() {
        if (layoutListening) {
            return;
        }
        layoutListening = true;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (pendingShow) {
                pendingShow = false;
                showView();
            }
        });
    }

    private boolean spokenFeedback() {
        if (accessibilityManager == null) {
            return false;
        }
        List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        return services != null && !services.isEmpty();
    }

    // Makes the bar visible and runs its enter animation (none while spoken feedback is on).
    public void showView() {
        view.setVisibility(View.VISIBLE);
        if (spokenFeedback()) {
            onViewShown();
            return;
        }
        if (view.getAnimationMode() == 1) {
            ValueAnimator fade = ValueAnimator.ofFloat(0.0f, 1.0f);
            fade.setInterpolator(fadeOutInterpolator);
            fade.setDuration(150);
            fade.addUpdateListener(new SnackbarUpdateListener(this, 0, (byte) 0));
            fade.addListener(new SnackbarAnimatorListener(this, 0, 1));
            fade.start();
        } else {
            int height = view.getHeight();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                height += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
            }
            view.setTranslationY(height);
            ValueAnimator slide = new ValueAnimator();
            slide.setIntValues(height, 0);
            slide.setInterpolator(slideOutInterpolator);
            slide.setDuration(slideOutDuration);
            slide.addUpdateListener(new SnackbarUpdateListener(this, 3, (byte) 0));
            slide.addListener(new SnackbarAnimatorListener(this, 0, 3));
            slide.start();
        }
    }

    public void onViewShown() {
        shown = true;
        restoreTimeout();
    }

    public void pauseTimeout() {
        handler.removeMessages(1, this);
    }

    // Schedules the timeout hide again while the bar shows.
    public void restoreTimeout() {
        if (shown) {
            handler.removeMessages(1, this);
            // The duration is used unchanged. Material's Snackbar on Android 10 and later first
            // passes it through AccessibilityManager.getRecommendedTimeoutMillis.
            handler.sendMessageDelayed(handler.obtainMessage(1, DISMISS_EVENT_TIMEOUT, 0, this), duration);
        }
    }

    // Takes the bar out of its parent.
    public void hideNow() {
        // This removes the view without telling any callback. Material's onViewHidden also reports
        // the dismiss event to each registered BaseCallback.
        shown = false;
        pendingShow = false;
        handler.removeCallbacksAndMessages(this);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
