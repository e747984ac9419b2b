package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.psevolution.paulinhoscripts.R;

/**
 * One class covers two popup kinds, chosen by mode: 1 for the overflow menu and 0 for a submenu.
 * onDismiss branches on this value.
 */
public final class OverflowMenuPopup extends MenuPopupHelper {
    public final int mode;
    public final ActionMenuPresenter owner;

    public OverflowMenuPopup(ActionMenuPresenter actionMenuPresenter, Context context, MenuBuilder menuBuilder, View view) {
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.owner = actionMenuPresenter;
        this.mode = 1;
        // The overflow popup lines up with the end edge of its anchor.
        this.gravity = Gravity.END;
        ChipDelegateHolder chipDelegateHolder = actionMenuPresenter.popupPresenterCallback;
        this.presenterCallback = chipDelegateHolder;
        MenuPopup menuPopup = this.popup;
        // The popup may not exist yet. When it does, it is given the same holder that
        // presenterCallback now refers to.
        if (menuPopup != null) {
            menuPopup.setCallback(chipDelegateHolder);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                // Each mode clears only its own presenter field: actionButtonPopup for a submenu and
                // overflowPopup for the overflow popup. The root menu's close(true) call is made
                // only for the overflow popup.
                ActionMenuPresenter actionMenuPresenter = this.owner;
                actionMenuPresenter.actionButtonPopup = null;
                super.onDismiss();
                return;
            default:
                MenuBuilder menuBuilder = this.owner.menu;
                if (menuBuilder != null) {
                    menuBuilder.close(true);
                }
                this.owner.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(ActionMenuPresenter actionMenuPresenter, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(context, subMenuBuilder, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.owner = actionMenuPresenter;
        this.mode = 0;
        // The anchor is replaced only when bit 32 of the item's flags is clear. It becomes
        // overflowButton if that is set, otherwise menuView.
        if ((subMenuBuilder.item.flags & 32) != 32) {
            View view2 = actionMenuPresenter.overflowButton;
            this.anchorView = view2 == null ? actionMenuPresenter.menuView : view2;
        }
        ChipDelegateHolder chipDelegateHolder = actionMenuPresenter.popupPresenterCallback;
        this.presenterCallback = chipDelegateHolder;
        MenuPopup menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setCallback(chipDelegateHolder);
        }
    }
}
