// Stand-in for material's snackbar animation end.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Kinds 0 and 2 end a hide (with its dismiss event), kinds 1 and 3 end a show.
public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final SnackbarState state;
    public final int event;
    public final int kind;

    public SnackbarAnimatorListener(SnackbarState state, int event, int kind) {
        this.state = state;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 || kind == 2) {
            state.onViewHidden(event);
        } else {
            state.onViewShown();
        }
    }
}
