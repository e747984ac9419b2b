// Stand-in for appcompat Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionMenuPresenter;
import unnamed.BridgeHandler;
import unnamed.MenuBuilder;
import unnamed.at;
import unnamed.rf0;

// A horizontal bar whose menu view b shows its menu; the menu providers in H prepare the menu and
// handle its items.
public class Toolbar extends LinearLayout {
    public final ActionMenuView b;
    public final MenuHost H = new MenuHost();

    public Toolbar(Context context) {
        super(context);
        b = new ActionMenuView(context);
        ActionMenuPresenter presenter = new ActionMenuPresenter(context);
        presenter.d = b.menu;
        presenter.i = b;
        b.u = presenter;
        b.v = new BridgeHandler(5, (Object) this);
        b.A = new rf0(this);
        addView(b);
    }

    public MenuBuilder getMenu() {
        return b.menu;
    }

    public void addMenuProvider(at provider) {
        H.e.add(provider);
    }

    public boolean showOverflowMenu() {
        return ((ActionMenuPresenter) b.u).showOverflowMenu();
    }

    // The providers of the toolbar's menu host.
    public static final class MenuHost {
        public final CopyOnWriteArrayList<at> e = new CopyOnWriteArrayList<>();
    }
}
