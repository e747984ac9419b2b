// Stand-in for appcompat's popup fade-in listener.
package unnamed;

import android.view.View;

// Shows the popup content, then drops the animator.
public final class PopupAnimationListener implements ViewPropertyAnimatorListener {
    public final PopupRunnable owner;

    public PopupAnimationListener(int kind, PopupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
        owner.popup.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        PopupHolder popup = owner.popup;
        popup.contentView.setAlpha(1.0f);
        popup.animator.setListener2(null);
        popup.animator = null;
    }
}
