// Stand-in for appcompat ActionMenuPresenter.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

// Menu d of menu view i, overflow button j, the overflow popup t, the submenu popup u and the popup
// callback x.
public class ActionMenuPresenter extends l1 {
    public final Context context;
    public MenuBuilder d;
    public ActionMenuView i;
    public View j;
    public OverflowMenuPopup t;
    public OverflowMenuPopup u;
    public final ChipDelegateHolder x = new ChipDelegateHolder(this);

    public ActionMenuPresenter(Context context) {
        this.context = context;
    }

    // Lets the menu be prepared, then shows it below the overflow button (else the menu view).
    public boolean showOverflowMenu() {
        if (h() || d == null) {
            return false;
        }
        d.changeMenuMode();
        t = new OverflowMenuPopup(this, context, d, j != null ? j : i);
        t.show();
        return true;
    }

    public boolean hideOverflowMenu() {
        if (t == null) {
            return false;
        }
        t.dismiss();
        return true;
    }

    @Override
    public boolean h() {
        return t != null && t.isShowing();
    }
}
