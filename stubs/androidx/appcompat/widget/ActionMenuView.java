// Stand-in for appcompat ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.BaseMenuPresenter;
import unnamed.BridgeHandler;
import unnamed.MenuBuilder;

// Holds its menu, whose selection callback is BridgeHandler kind 2 on this view, the presenter,
// the mode callback and the click listener.
public class ActionMenuView extends LinearLayout {
    public final MenuBuilder menu;
    public BaseMenuPresenter presenter;
    public MenuBuilder.Callback menuBuilderCallback;
    /**
     * The interface here has no onMenuItemClick method, unlike appcompat's.
     */
    public OnMenuItemClickListener onMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
        menu = new MenuBuilder(context);
        menu.callback = new BridgeHandler(2, (Object) this);
    }

    // Only its type is used: onMenuItemClickListener holds a ToolbarMenuItemClickListener under it.
    public interface OnMenuItemClickListener {
    }
}
