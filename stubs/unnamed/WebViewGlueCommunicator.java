// Stand-in for androidx webkit WebViewGlueCommunicator: the provider factory of the WebView package.
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import java.util.Set;

public class WebViewGlueCommunicator {
    /** The factory adapter: a BridgeHandler around the WebView package's factory (WebViewGlue). */
    public static final BridgeHandler factory = new BridgeHandler(30,
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebViewGlue.Factory())));

    /** WebViewCompat.addWebMessageListener: the listener hears the page's postMessage calls on jsObjectName. */
    public static void addWebMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules, BridgeHandler listener) {
        // No feature check runs here, unlike WebViewCompat, which throws when the WebView lacks
        // WEB_MESSAGE_LISTENER.
        factory.createWebView(webView).addWebMessageListener(jsObjectName, allowedOriginRules.toArray(new String[0]), BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(listener));
    }
}
