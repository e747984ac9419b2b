// Stand-in for appcompat Toolbar's menu-view click listener (renamed).
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

// The toolbar's menu providers (b.H) get the item first, then the toolbar's own listener.
public final class rf0 implements o1 {
    public final Toolbar b;

    public rf0(Toolbar toolbar) {
        this.b = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (at provider : b.H.e) {
            if (provider.a.o()) {
                return true;
            }
        }
        return b.listener != null && b.listener.onMenuItemClick(item);
    }
}
