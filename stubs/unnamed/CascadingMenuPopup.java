// Stand-in for appcompat CascadingMenuPopup.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

// Each menu in its own popup window, a submenu cascading from its parent; hovering an item opens
// its submenu after 200 ms through BridgeHandler onItemHoverEnter (onItemHoverExit cancels it).
public final class CascadingMenuPopup extends MenuPopup {
    public final Context context;
    public final View anchor;
    public final int gravity;
    public final PopupWindow.OnDismissListener onDismiss;
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuInfo> showingMenus = new ArrayList<>();
    public final BridgeHandler menuItemHoverListener = new BridgeHandler(6, (Object) this);
    private final ArrayList<MenuBuilder> pending = new ArrayList<>();

    public CascadingMenuPopup(Context context, View anchor, int gravity, PopupWindow.OnDismissListener onDismiss) {
        this.context = context;
        this.anchor = anchor;
        this.gravity = gravity;
        this.onDismiss = onDismiss;
    }

    @Override
    public void addMenu(MenuBuilder menu) {
        menu.presenters.add(this);
        if (isShowing()) {
            showMenu(menu);
        } else {
            pending.add(menu);
        }
    }

    @Override
    public void show() {
        for (MenuBuilder menu : pending) {
            showMenu(menu);
        }
        pending.clear();
    }

    private void showMenu(MenuBuilder menu) {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, menu.items));
        list.setOnItemClickListener((parent, view, position, id) -> menu.performItemAction(menu.items.get(position), 0));
        list.setOnHoverListener(new View.OnHoverListener() {
            private MenuItemImpl hovered;

            @Override
            public boolean onHover(View view, MotionEvent event) {
                int position = list.pointToPosition((int) event.getX(), (int) event.getY());
                MenuItemImpl item = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT || position < 0 ? null : menu.items.get(position);
                if (item != hovered) {
                    if (hovered != null) {
                        menuItemHoverListener.onItemHoverExit(menu, hovered);
                    }
                    if (item != null) {
                        menuItemHoverListener.onItemHoverEnter(menu, item);
                    }
                    hovered = item;
                }
                return false;
            }
        });
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        CascadingMenuInfo info = new CascadingMenuInfo(window, menu);
        window.setOnDismissListener(() -> {
            if (showingMenus.contains(info)) {
                menu.close(false);
            }
        });
        // Each submenu drops below the previous popup's content; appcompat places it beside the
        // parent item, left or right by the room there is.
        View from = showingMenus.isEmpty() ? anchor : showingMenus.get(showingMenus.size() - 1).window.getContentView();
        showingMenus.add(info);
        window.showAsDropDown(from, 0, 0, gravity);
    }

    @Override
    public void dismiss() {
        if (!showingMenus.isEmpty()) {
            // Closes through onCloseMenu from the root; appcompat's dismiss() only dismisses each
            // showing window, deepest first.
            onCloseMenu(showingMenus.get(0).menu, true);
        }
    }

    @Override
    public boolean isShowing() {
        return !showingMenus.isEmpty() && showingMenus.get(0).window.isShowing();
    }

    // Closes the menu and every deeper one; once none is left the popup ends and the presenter
    // callback hears it, else allMenus closes the rest from the root.
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenus) {
        int index = -1;
        for (int k = 0; k < showingMenus.size(); k++) {
            if (showingMenus.get(k).menu == menu) {
                index = k;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        if (index + 1 < showingMenus.size()) {
            showingMenus.get(index + 1).menu.close(false);
        }
        CascadingMenuInfo info = showingMenus.remove(index);
        info.menu.presenters.remove(this);
        info.window.dismiss();
        if (showingMenus.isEmpty()) {
            if (callback != null) {
                callback.onCloseMenu(menu, true);
            }
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        } else if (allMenus) {
            showingMenus.get(0).menu.close(false);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        for (CascadingMenuInfo info : showingMenus) {
            if (info.menu == subMenu) {
                return true;
            }
        }
        // Added even with no visible items and without telling the callback; appcompat returns
        // false for a submenu with no visible items and reports onOpenSubMenu otherwise.
        addMenu(subMenu);
        return true;
    }
}
