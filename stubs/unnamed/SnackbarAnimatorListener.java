// Stand-in for material's snackbar animation end.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Kinds 0 and 2 end a hide, kinds 1 and 3 end a show; the dismiss event is not used.
public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final Snackbar state;
    public final int kind;

    public SnackbarAnimatorListener(Snackbar state, int event, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 || kind == 2) {
            state.hideNow();
        } else {
            state.onViewShown();
        }
    }
}
