// Stand-in for appcompat MenuPopupHelper.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

// Shows a menu in a cascading popup (popup) at the anchor view and hands the presenter
// callback (presenterCallback) on to it.
public class MenuPopupHelper implements PopupWindow.OnDismissListener {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public int gravity = Gravity.START;
    public ChipDelegateHolder presenterCallback;
    public MenuPopup popup;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    public void show() {
        if (popup == null) {
            // Always cascading, with no null-anchor check; appcompat picks a standard popup on
            // small screens and throws when the anchor is null.
            CascadingMenuPopup cascadingPopup = new CascadingMenuPopup(context, anchorView, gravity, this);
            cascadingPopup.setCallback(presenterCallback);
            cascadingPopup.addMenu(menu);
            popup = cascadingPopup;
        }
        popup.show();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    @Override
    public void onDismiss() {
        popup = null;
    }
}
