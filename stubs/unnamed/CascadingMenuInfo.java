// Stand-in for appcompat CascadingMenuPopup.CascadingMenuInfo, the popup's menu entry.
package unnamed;

import android.widget.PopupWindow;

// Window shows menu.
public final class CascadingMenuInfo {
    public final PopupWindow window;
    public final MenuBuilder menu;

    public CascadingMenuInfo(PopupWindow window, MenuBuilder menu) {
        this.window = window;
        this.menu = menu;
    }
}
