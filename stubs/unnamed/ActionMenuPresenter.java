// Stand-in for appcompat ActionMenuPresenter.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

// The menu of its menu view, the overflow button, the overflow popup, the submenu popup
// (actionButtonPopup) and the popup callback.
public class ActionMenuPresenter extends BaseMenuPresenter {
    public final Context context;
    public MenuBuilder menu;
    public ActionMenuView menuView;
    public View overflowButton;
    public OverflowMenuPopup overflowPopup;
    public OverflowMenuPopup actionButtonPopup;
    public final ChipDelegateHolder popupPresenterCallback = new ChipDelegateHolder(this);

    public ActionMenuPresenter(Context context) {
        this.context = context;
    }

    // Lets the menu be prepared, then shows it below the overflow button (else the menu view).
    public boolean showOverflowMenu() {
        // Opens the popup at once; appcompat's showOverflowMenu also needs reserved overflow, a
        // menu view and non-action items, and posts the opening instead.
        if (isOverflowMenuShowing() || menu == null) {
            return false;
        }
        menu.changeMenuMode();
        overflowPopup = new OverflowMenuPopup(this, context, menu, overflowButton != null ? overflowButton : menuView);
        overflowPopup.show();
        return true;
    }

    public boolean hideOverflowMenu() {
        if (overflowPopup == null) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
