// Stand-in for several small material/appcompat listeners under one name, by kind.
package unnamed;

import android.view.View;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

// One use per constructor: a snackbar's swipe-dismiss listener, an okhttp cookie jar over a WebView
// CookieManager, an action menu presenter's popup callback.
public final class ChipDelegateHolder implements CookieJar {
    public final Object target;

    public ChipDelegateHolder(Snackbar bar) {
        this.target = bar;
    }

    public ChipDelegateHolder(CookieManager cookieManager) {
        this.target = cookieManager;
    }

    public ChipDelegateHolder(ActionMenuPresenter presenter) {
        this.target = presenter;
    }

    // The swiped bar is hidden and dismissed with the swipe event.
    public void onDismissed(View view) {
        view.setVisibility(View.GONE);
        ((Snackbar) target).dismiss(Snackbar.DISMISS_EVENT_SWIPE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = (CookieManager) target;
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String header = ((CookieManager) target).getCookie(url.toString());
        List<Cookie> cookies = new ArrayList<>();
        if (header == null) {
            return cookies;
        }
        for (String pair : header.split(";")) {
            Cookie cookie = Cookie.parse(url, pair.trim());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    // A closed submenu closes its root menu too.
    public void onCloseMenu(MenuBuilder menu, boolean allMenus) {
        // Unlike appcompat's popup presenter callback, which then hands the close on to the
        // presenter's own callback, this stub only closes the root menu.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
    }
}
