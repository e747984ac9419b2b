// Stand-in for appcompat MenuBuilder.
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

// Its items, the selection and mode callback (BridgeHandler) and the popups showing it.
public class MenuBuilder {
    public final Context context;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public Callback callback;
    public final CopyOnWriteArrayList<MenuPopup> presenters = new CopyOnWriteArrayList<>();
    private boolean closing;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    public MenuItemImpl add(int id, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, id, title);
        items.add(item);
        return item;
    }

    public SubMenuBuilder addSubMenu(int id, CharSequence title) {
        MenuItemImpl item = add(id, title);
        SubMenuBuilder subMenu = new SubMenuBuilder(context, this, item);
        item.subMenu = subMenu;
        return subMenu;
    }

    public MenuBuilder getRootMenu() {
        return this;
    }

    public boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItemImpl item) {
        return callback != null && callback.onMenuItemSelected(menu, item);
    }

    public void changeMenuMode() {
        if (callback != null) {
            callback.onMenuModeChange(this);
        }
    }

    // Runs the item; a submenu opens in the popups showing this menu, any other item closes the
    // menu unless flag 1 keeps it open. Flag 4 keeps it open when a submenu opens.
    public boolean performItemAction(MenuItemImpl item, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean invoked = item.invoke();
        if (item.subMenu != null) {
            boolean opened = false;
            for (MenuPopup presenter : presenters) {
                opened |= presenter.onSubMenuSelected(item.subMenu);
            }
            invoked |= opened;
            // appcompat calls close(false) before dispatching when flag 4 is clear, and
            // close(true) whenever no presenter opens the submenu, whatever the flags; here a
            // submenu nobody opens leaves the menu open when flag 4 is set.
            if (!opened && (flags & 4) == 0) {
                close(true);
            }
        } else if ((flags & 1) == 0) {
            close(true);
        }
        return invoked;
    }

    // Closes the menu in every popup showing it; allMenus closes their whole cascade.
    public final void close(boolean allMenus) {
        if (closing) {
            return;
        }
        closing = true;
        for (MenuPopup presenter : presenters) {
            presenter.onCloseMenu(this, allMenus);
        }
        closing = false;
    }

    // Item selected and mode change.
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
