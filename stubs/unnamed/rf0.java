// Stand-in for appcompat Toolbar's menu-view click listener (renamed).
package unnamed;

import androidx.appcompat.widget.Toolbar;

// Holds the toolbar b, whose menu providers (b.H) BridgeHandler kind 2 asks about a selected item.
public final class rf0 implements o1 {
    public final Toolbar b;

    public rf0(Toolbar toolbar) {
        this.b = toolbar;
    }
}
