// Stand-in for a material insets target (renamed).
package unnamed;

import android.view.View;

// Pads its view by the left, right and bottom system insets that BridgeHandler kind 4 copies into
// l, m and n.
public final class fa {
    public final View view;
    public final int left;
    public final int right;
    public final int bottom;
    public int l;
    public int m;
    public int n;

    public fa(View view) {
        this.view = view;
        this.left = view.getPaddingLeft();
        this.right = view.getPaddingRight();
        this.bottom = view.getPaddingBottom();
    }

    public void e() {
        view.setPadding(left + l, view.getPaddingTop(), right + m, bottom + n);
    }
}
