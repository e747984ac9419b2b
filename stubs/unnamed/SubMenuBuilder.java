// Stand-in for appcompat SubMenuBuilder.
package unnamed;

import android.content.Context;

// The menu under item A of its parent menu.
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final h40 A;

    public SubMenuBuilder(Context context, MenuBuilder parent, h40 item) {
        super(context);
        this.parent = parent;
        this.A = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }

    @Override
    public boolean dispatchMenuItemSelected(MenuBuilder menu, h40 item) {
        return super.dispatchMenuItemSelected(menu, item) || parent.dispatchMenuItemSelected(menu, item);
    }
}
