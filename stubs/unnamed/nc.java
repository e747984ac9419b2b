// Stand-in for appcompat CascadingMenuPopup's menu entry (renamed).
package unnamed;

import android.widget.PopupWindow;

// Window a shows menu b.
public final class nc {
    public final PopupWindow a;
    public final MenuBuilder b;

    public nc(PopupWindow window, MenuBuilder menu) {
        this.a = window;
        this.b = menu;
    }
}
