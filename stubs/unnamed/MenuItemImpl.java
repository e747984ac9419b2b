// Stand-in for appcompat MenuItemImpl.
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

// A menu item; flags holds its bits (1 checkable, 2 checked, 8 hidden, 16 enabled, 32 shown as an
// action button). Icon, intent and click listener are not kept: the app sets none of them.
public class MenuItemImpl implements MenuItem {
    public final MenuBuilder menu;
    public final int id;
    public CharSequence title;
    public int flags = 16;
    public SubMenuBuilder subMenu;

    public MenuItemImpl(MenuBuilder menu, int id, CharSequence title) {
        this.menu = menu;
        this.id = id;
        this.title = title;
    }

    // The menu's callback handles the item.
    public boolean invoke() {
        // appcompat tries the item's click listener first, and its intent and action provider
        // after the callback; only the callback runs here.
        return menu.dispatchMenuItemSelected(menu, this);
    }

    /**
     * Changing a flag here never tells the menu, while appcompat's setters call onItemsChanged so
     * shown menus refresh.
     */
    private MenuItemImpl flag(int bit, boolean on) {
        flags = on ? (flags | bit) : (flags & ~bit);
        return this;
    }

    @Override
    public String toString() {
        return title == null ? "" : title.toString();
    }

    @Override public int getItemId() { return id; }
    /**
     * Fixed at 0; appcompat keeps the group and order given when the item is added.
     */
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return 0; }
    @Override public MenuItem setTitle(CharSequence t) { title = t; return this; }
    @Override public MenuItem setTitle(int t) { title = menu.context.getString(t); return this; }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence t) { return this; }
    @Override public CharSequence getTitleCondensed() { return title; }
    @Override public MenuItem setIcon(Drawable d) { return this; }
    @Override public MenuItem setIcon(int r) { return this; }
    @Override public Drawable getIcon() { return null; }
    @Override public MenuItem setIntent(Intent i) { return this; }
    @Override public Intent getIntent() { return null; }
    @Override public MenuItem setShortcut(char n, char a) { return this; }
    @Override public MenuItem setNumericShortcut(char n) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char a) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean b) { return flag(1, b); }
    @Override public boolean isCheckable() { return (flags & 1) != 0; }
    @Override public MenuItem setChecked(boolean b) { return flag(2, b); }
    @Override public boolean isChecked() { return (flags & 2) != 0; }
    @Override public MenuItem setVisible(boolean b) { return flag(8, !b); }
    @Override public boolean isVisible() { return (flags & 8) == 0; }
    @Override public MenuItem setEnabled(boolean b) { return flag(16, b); }
    @Override public boolean isEnabled() { return (flags & 16) != 0; }
    @Override public boolean hasSubMenu() { return subMenu != null; }
    // Submenus here are SubMenuBuilder (field subMenu), not platform SubMenu.
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener l) { return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    /**
     * Keeps only whether the value is non-zero; appcompat keeps the whole value, telling modes
     * such as always and if-room apart.
     */
    @Override public void setShowAsAction(int a) { flag(32, a != 0); }
    @Override public MenuItem setShowAsActionFlags(int a) { setShowAsAction(a); return this; }
    @Override public MenuItem setActionView(View v) { return this; }
    @Override public MenuItem setActionView(int r) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider p) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener l) { return this; }
}
