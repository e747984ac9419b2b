/*
 * Listens to both a transition and its animator so that a view gets its target visibility only
 * when the animation finishes, and it toggles AgendaUtils.suppressLayout on the parent along the
 * way. The constructor turns the parent flag on at once. Pause and animation end turn it off, and
 * resume turns it back on. A cancel flag set by the animator blocks all later visibility changes.
 * The listener removes itself from the transition when the transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final ViewGroup parent;
    public final boolean transitionsEnabled = true;
    public final View view;
    public final int visibility;
    public boolean canceled = false;
    /**
     * Mirrors the last value sent to suppressLayout. It starts false, and a repeated call with the
     * same value does nothing.
     */
    public boolean currentVisible;

    public VisibilityTransitionListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is read once. A view with no parent skips every parent step.
        this.parent = (ViewGroup) view.getParent();
        updateParentVisibility(true);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionPause() {
        // Pausing clears the parent flag and applies the target visibility; resuming restores the
        // flag and visibility 0 (VISIBLE), unless canceled.
        updateParentVisibility(false);
        if (this.canceled) {
            return;
        }
        ViewVisibility.setTransitionVisibility(this.view, this.visibility);
    }

    @Override
    public final void onTransitionResume() {
        updateParentVisibility(true);
        if (this.canceled) {
            return;
        }
        ViewVisibility.setTransitionVisibility(this.view, 0);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    public final void updateParentVisibility(boolean visible) {
        if (this.transitionsEnabled && this.currentVisible != visible) {
            ViewGroup viewGroup = this.parent;
            // With no parent, currentVisible is left unchanged as well.
            if (viewGroup == null) {
                return;
            }
            this.currentVisible = visible;
            AgendaUtils.suppressLayout(viewGroup, visible);
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewVisibility.setTransitionVisibility(this.view, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        // The parent flag is cleared whether or not the animation was canceled.
        updateParentVisibility(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only a forward end applies the target visibility. A reversed end does nothing here.
        if (!isReverse) {
            onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // Starting in reverse first makes the view visible (0) and redraws the parent.
        if (isReverse) {
            ViewVisibility.setTransitionVisibility(this.view, 0);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}
