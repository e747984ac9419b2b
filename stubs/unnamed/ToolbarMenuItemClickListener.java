// Stand-in for appcompat Toolbar's menu-view click listener.
package unnamed;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

// Holds the toolbar, whose menu providers (toolbar.menuHostHelper) BridgeHandler kind 2 asks about a
// selected item.
public final class ToolbarMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuItemClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
