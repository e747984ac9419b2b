// Stand-in for appcompat CascadingMenuPopup's delayed hover action (renamed).
package unnamed;

// Closes the deeper menu, then opens the hovered item's submenu.
public final class mc implements Runnable {
    public final nc b;
    public final h40 c;
    public final MenuBuilder d;

    public mc(BridgeHandler hoverHandler, nc next, h40 item, MenuBuilder menu) {
        this.b = next;
        this.c = item;
        this.d = menu;
    }

    @Override
    public void run() {
        if (b != null) {
            b.b.c(false);
        }
        if (c.isEnabled() && c.hasSubMenu()) {
            d.performItemAction(c, 4);
        }
    }
}
