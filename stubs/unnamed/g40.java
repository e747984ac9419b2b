// Stand-in for androidx appcompat MenuItemHoverListener: hover exit and enter.
package unnamed;

import android.view.MenuItem;

public interface g40 {
    void g(MenuBuilder menu, MenuItem item);

    void j(MenuBuilder menu, MenuItemImpl item);
}
