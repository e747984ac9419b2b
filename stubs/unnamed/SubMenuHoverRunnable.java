// Stand-in for appcompat CascadingMenuPopup's delayed hover action.
package unnamed;

// Closes the deeper menu, then opens the hovered item's submenu.
public final class SubMenuHoverRunnable implements Runnable {
    public final CascadingMenuInfo nextInfo;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public SubMenuHoverRunnable(BridgeHandler hoverHandler, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.nextInfo = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            // Unlike appcompat, this does not set the popup's close-immediately flag around this
            // close.
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
