// Stand-in for appcompat Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionMenuPresenter;
import unnamed.BridgeHandler;
import unnamed.MenuBuilder;
import unnamed.MenuProvider;
import unnamed.ToolbarMenuItemClickListener;

// A horizontal bar whose menu view shows its menu; the menu providers in menuHostHelper prepare the
// menu and handle its items.
public class Toolbar extends LinearLayout {
    public final ActionMenuView menuView;
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
        menuView = new ActionMenuView(context);
        ActionMenuPresenter presenter = new ActionMenuPresenter(context);
        presenter.menu = menuView.menu;
        presenter.menuView = menuView;
        menuView.presenter = presenter;
        menuView.menuBuilderCallback = new BridgeHandler(5, (Object) this);
        menuView.onMenuItemClickListener = new ToolbarMenuItemClickListener(this);
        addView(menuView);
    }

    public MenuBuilder getMenu() {
        return menuView.menu;
    }

    public void addMenuProvider(MenuProvider provider) {
        // Only adds the provider; appcompat's Toolbar also invalidates the menu so that the
        // provider creates its items.
        menuHostHelper.menuProviders.add(provider);
    }

    public boolean showOverflowMenu() {
        return ((ActionMenuPresenter) menuView.presenter).showOverflowMenu();
    }

    // The providers of the toolbar's menu host.
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    }
}
