// Stand-in for material's snackbar animation updates.
package unnamed;

import android.animation.ValueAnimator;

// Kind 0 sets the bar's alpha, kind 3 its vertical offset.
public final class SnackbarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Snackbar state;
    public final int kind;

    public SnackbarUpdateListener(Snackbar state, int kind, byte unused) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            state.view.setAlpha((Float) animation.getAnimatedValue());
        } else {
            state.view.setTranslationY((Integer) animation.getAnimatedValue());
        }
    }
}
