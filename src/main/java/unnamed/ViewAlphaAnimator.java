/*
 * Holds a View through a weak reference and passes alpha, translation, duration, listener and
 * cancel calls to its property animator, so this object never keeps the view alive. Once the view
 * has been collected, every call does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

// Forwards calls to the view's property animator while holding the view only weakly.
public final class ViewAlphaAnimator {

    public final WeakReference<Object> viewRef;

    public ViewAlphaAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(final float d) {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().alpha(d);
        }
    }

    public final void cancelAnimation() {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public final void setDuration2(final long d) {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().setDuration(d);
        }
    }

    public final void setListener2(ViewPropertyAnimatorListener duracoes) {
        View v = (View) viewRef.get();
        if (v != null) {
            if (duracoes != null) {
                // A non-null listener is wrapped in a ViewAnimatorListenerBridge together with the
                // view; null clears any listener set earlier.
                v.animate().setListener(new ViewAnimatorListenerBridge(duracoes, v));
            } else {
                v.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(final float d) {
        View v = (View) viewRef.get();
        if (v != null) {
            v.animate().translationY(d);
        }
    }
}
