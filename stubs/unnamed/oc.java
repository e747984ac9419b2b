// Stand-in for appcompat CascadingMenuPopup (renamed).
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
// its submenu after 200 ms through BridgeHandler j (g cancels it).
public final class oc extends MenuPopup {
    public final Context context;
    public final View anchor;
    public final int gravity;
    public final PopupWindow.OnDismissListener onDismiss;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final ArrayList<nc> i = new ArrayList<>();
    public final BridgeHandler hover = new BridgeHandler(6, (Object) this);
    private final ArrayList<MenuBuilder> pending = new ArrayList<>();

    public oc(Context context, View anchor, int gravity, PopupWindow.OnDismissListener onDismiss) {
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
            private h40 hovered;

            @Override
            public boolean onHover(View view, MotionEvent event) {
                int position = list.pointToPosition((int) event.getX(), (int) event.getY());
                h40 item = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT || position < 0 ? null : menu.items.get(position);
                if (item != hovered) {
                    if (hovered != null) {
                        hover.g(menu, hovered);
                    }
                    if (item != null) {
                        hover.j(menu, item);
                    }
                    hovered = item;
                }
                return false;
            }
        });
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        nc info = new nc(window, menu);
        window.setOnDismissListener(() -> {
            if (i.contains(info)) {
                menu.c(false);
            }
        });
        View from = i.isEmpty() ? anchor : i.get(i.size() - 1).a.getContentView();
        i.add(info);
        window.showAsDropDown(from, 0, 0, gravity);
    }

    @Override
    public void dismiss() {
        if (!i.isEmpty()) {
            onCloseMenu(i.get(0).b, true);
        }
    }

    @Override
    public boolean isShowing() {
        return !i.isEmpty() && i.get(0).a.isShowing();
    }

    // Closes the menu and every deeper one; once none is left the popup ends and the presenter
    // callback hears it, else allMenus closes the rest from the root.
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenus) {
        int index = -1;
        for (int k = 0; k < i.size(); k++) {
            if (i.get(k).b == menu) {
                index = k;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        if (index + 1 < i.size()) {
            i.get(index + 1).b.c(false);
        }
        nc info = i.remove(index);
        info.b.presenters.remove(this);
        info.a.dismiss();
        if (i.isEmpty()) {
            if (callback != null) {
                callback.onCloseMenu(menu, true);
            }
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        } else if (allMenus) {
            i.get(0).b.c(false);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        for (nc info : i) {
            if (info.b == subMenu) {
                return true;
            }
        }
        addMenu(subMenu);
        return true;
    }
}
