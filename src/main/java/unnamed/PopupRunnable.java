/*
 * A Runnable whose kind selects one of two jobs on a PopupHolder. Kind 0 dispatches the pending
 * flag bits and then resets them. Any other kind shows the popup window and either fades its
 * content in or makes it visible at once.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final PopupHolder popup;

    public PopupRunnable(PopupHolder popupHolder, int i) {
        this.kind = i;
        this.popup = popupHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupHolder popupHolder = this.popup;
        switch (this.kind) {
            case 0:
                // Bit 1 dispatches 0 and bit 4096 dispatches 108, in that order. For example,
                // pendingFlags 4097 triggers both.
                if ((popupHolder.pendingFlags & 1) != 0) {
                    popupHolder.dispatchFlag(0);
                }
                if ((popupHolder.pendingFlags & 4096) != 0) {
                    popupHolder.dispatchFlag(108);
                }
                // Clearing the flag and the bits afterwards lets a later invalidation post a new
                // run.
                popupHolder.invalidatePosted = false;
                popupHolder.pendingFlags = 0;
                return;
            default:
                // Gravity.TOP | Gravity.FILL_HORIZONTAL places the popup at the top
                // of the window at full width with no offset.
                popupHolder.popupWindow.showAtLocation(popupHolder.contentView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                ViewAlphaAnimator viewAlphaAnimator = popupHolder.animator;
                // A running fade is cancelled first, so two animations never drive the alpha at
                // once.
                if (viewAlphaAnimator != null) {
                    viewAlphaAnimator.cancelAnimation();
                }
                // The fade runs only when animation is on and the anchor has been laid out. The
                // content starts at alpha 0, and PopupAnimationListener handles the end of the
                // fade.
                if (popupHolder.animated && popupHolder.anchorLaidOut != null && popupHolder.anchorLaidOut.isLaidOut()) {
                    popupHolder.contentView.setAlpha(0.0f);
                    ViewAlphaAnimator animate = ViewCompat.animate(popupHolder.contentView);
                    animate.setAlpha(1.0f);
                    popupHolder.animator = animate;
                    animate.setListener2(new PopupAnimationListener(0, this));
                    return;
                }
                // Otherwise the content is shown at once at full opacity.
                popupHolder.contentView.setAlpha(1.0f);
                popupHolder.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
