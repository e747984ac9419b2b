// Stand-in for appcompat CascadingMenuPopup's menu entry (renamed).
package unnamed;

import android.widget.PopupWindow;

// Window a shows menu b at cascade depth c.
public final class nc {
    public final PopupWindow a;
    public final MenuBuilder b;
    public final int c;

    public nc(PopupWindow window, MenuBuilder menu, int position) {
        this.a = window;
        this.b = menu;
        this.c = position;
    }
}
