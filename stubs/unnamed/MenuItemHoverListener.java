// Stand-in for androidx appcompat MenuItemHoverListener: hover exit and enter.
package unnamed;

import android.view.MenuItem;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuBuilder menu, MenuItem item);

    /**
     * appcompat types this parameter as MenuItem, not MenuItemImpl.
     */
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);
}
