// Stand-in for appcompat MenuPopupHelper.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

// Shows a menu in a cascading popup (popupHelper) at the anchor view and hands the presenter
// callback (anchorHolder) on to it.
public class MenuPopup implements PopupWindow.OnDismissListener {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public int gravity = Gravity.START;
    public ChipDelegateHolder anchorHolder;
    public MenuPopupHelper popupHelper;

    public MenuPopup(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    public void show() {
        if (popupHelper == null) {
            oc popup = new oc(context, anchorView, gravity, this);
            popup.e(anchorHolder);
            popup.add(menu);
            popupHelper = popup;
        }
        popupHelper.show();
    }

    public void dismiss() {
        if (popupHelper != null) {
            popupHelper.dismiss();
        }
    }

    public boolean isShowing() {
        return popupHelper != null && popupHelper.isShowing();
    }

    @Override
    public void onDismiss() {
        popupHelper = null;
    }
}
