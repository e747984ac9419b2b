// Stand-in for appcompat SubMenuBuilder.
package unnamed;

import android.content.Context;

// The menu under its item in its parent menu.
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItemImpl item;

    public SubMenuBuilder(Context context, MenuBuilder parent, MenuItemImpl item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }

    @Override
    public boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItemImpl item) {
        return super.dispatchMenuItemSelected(menu, item) || parent.dispatchMenuItemSelected(menu, item);
    }
}
