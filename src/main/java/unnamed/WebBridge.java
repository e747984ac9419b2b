/*
 * Connects each tab's WebView to the app through a web message listener named PLSPonte; a
 * BridgeHandler does the per-message work. The bridge owns the vault, a SyncLock holding the HTTP
 * client, and one reply proxy per WebView, which is how it sends messages back to pages. Vault
 * changes are sent to every known proxy, and send moves posting to the main thread when needed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page bridge: what the game pages' scripts reach through the message listener (a kind 29
 * BridgeHandler): the vault, HTTP to the package's @connect hosts, and the replies to each page.
 * Usage: new WebBridge(context, loader.hosts), then listenTo(webView) for each tab's WebView.
 */
public final class WebBridge {
    public static final String JS_OBJECT = "PLSPonte";
    public static final int LISTENER_KIND = 29;

    public final ActivityHolder vault;
    /**
     * The reply channel for each WebView; onVaultChanged sends to every entry.
     */
    public final HashMap<WebView, JavaScriptReplyProxy> replyProxies = new HashMap<>();
    public final SyncLock httpClient;
    public final HostListSource hostListLoader;
    public final CookieManagerFactory cookieManagerProvider;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebBridge(Context context, HostListSource hostListLoader) {
        this.vault = new ActivityHolder(context);
        this.httpClient = new SyncLock(new HttpClient());
        this.hostListLoader = hostListLoader;
        this.cookieManagerProvider = new CookieManagerFactory();
    }

    /** Makes window.PLSPonte.postMessage(json) on webView's pages reach this bridge. */
    public void listenTo(WebView webView) {
        // The "*" rule lets pages of any origin reach the listener.
        WebViewGlueCommunicator.addWebMessageListener(webView, JS_OBJECT, Collections.singleton("*"), new BridgeHandler(LISTENER_KIND, this));
    }

    /** Tells every page that has written to the bridge the vault's new contents. */
    public void onVaultChanged(WebView source) {
        JSONObject message;
        try {
            // The vault stays locked while its items are copied, so the copy matches writers that
            // lock the vault too.
            synchronized (this.vault) {
                // The message has the form {"t":"cofre","v":{...items}}.
                message = new JSONObject().put("t", "cofre").put("v", new JSONObject((LinkedHashMap) this.vault.items));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Loops over a copy, so the map may change while messages go out.
        for (JavaScriptReplyProxy proxy : new ArrayList<>(this.replyProxies.values())) {
            send(proxy, message);
        }
    }

    /** Posts message to the page on the main thread. */
    public void send(JavaScriptReplyProxy replyProxy, JSONObject message) {
        String text = message.toString();
        // On the main thread it posts at once. From any other thread the text is built now and the
        // post is queued to mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            replyProxy.postMessage(text);
        } else {
            this.mainHandler.post(() -> replyProxy.postMessage(text));
        }
    }
}
