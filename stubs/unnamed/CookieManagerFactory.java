// Stand-in for androidx webkit's cookie-manager lookup: the cookie manager a WebView uses.
package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;

public class CookieManagerFactory {
    public CookieManager forWebView(WebView webView) {
        return CookieManager.getInstance();
    }
}
