// Stand-in for appcompat MenuPopup.
package unnamed;

// A shown menu popup; e sets its presenter callback.
public abstract class MenuPopupHelper {
    public ChipDelegateHolder callback;

    public void e(ChipDelegateHolder callback) {
        this.callback = callback;
    }

    public abstract void add(MenuBuilder menu);

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();

    public abstract void onCloseMenu(MenuBuilder menu, boolean allMenus);

    public abstract boolean onSubMenuSelected(SubMenuBuilder subMenu);
}
