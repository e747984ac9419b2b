// Stand-in for appcompat MenuPopup.
package unnamed;

// A shown menu popup; setCallback sets its presenter callback.
public abstract class MenuPopup {
    public ChipDelegateHolder callback;

    public void setCallback(ChipDelegateHolder callback) {
        this.callback = callback;
    }

    public abstract void addMenu(MenuBuilder menu);

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();

    public abstract void onCloseMenu(MenuBuilder menu, boolean allMenus);

    public abstract boolean onSubMenuSelected(SubMenuBuilder subMenu);
}
