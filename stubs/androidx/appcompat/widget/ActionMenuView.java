// Stand-in for appcompat ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.BridgeHandler;
import unnamed.MenuBuilder;
import unnamed.l1;
import unnamed.o1;

// Holds its menu, whose selection callback is BridgeHandler kind 2 on this view, the presenter u,
// the mode callback v and the click listener A.
public class ActionMenuView extends LinearLayout {
    public final MenuBuilder menu;
    public l1 u;
    public BridgeHandler v;
    public o1 A;

    public ActionMenuView(Context context) {
        super(context);
        menu = new MenuBuilder(context);
        menu.callback = new BridgeHandler(2, (Object) this);
    }
}
