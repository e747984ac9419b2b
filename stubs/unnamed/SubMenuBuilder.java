// Stand-in for appcompat SubMenuBuilder.
package unnamed;

import android.content.Context;

// The menu under item A of its parent menu.
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItemImpl A;

    public SubMenuBuilder(Context context, MenuBuilder parent, MenuItemImpl item) {
        super(context);
        this.parent = parent;
        this.A = item;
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
