/*
 * A WebChromeClient bound to one BrowserSession, which passes the page's window, progress, title
 * and file-chooser events to MainActivity. Closing a window finds the tab by WebView and posts its
 * close to the main handler. Opening a window first trims background tabs, then creates a child
 * tab and hands its WebView back through the transport message. The new tab is selected only in
 * one case. Title, progress and file-chooser events update this tab or the activity's shared
 * state.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.psevolution.paulinhoscripts.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TabChromeClient extends WebChromeClient {
    public final MainActivity activity;
    /**
     * The tab this client serves; events from its WebView update this session.
     */
    public final BrowserSession tab;

    public TabChromeClient(MainActivity mainActivity, BrowserSession browserSession) {
        this.activity = mainActivity;
        this.tab = browserSession;
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView webView) {
        Object obj;
        MainActivity mainActivity = this.activity;
        // Linear search by WebView identity. If no tab owns the WebView, nothing is closed.
        ArrayList arrayList = mainActivity.openTabs;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = arrayList.get(index);
            index++;
            if (((BrowserSession) obj).webView == webView) {
                break;
            }
        }
        BrowserSession browserSession = (BrowserSession) obj;
        if (browserSession == null) {
            return;
        }
        // The close is posted to the main handler rather than run inside the callback.
        mainActivity.mainHandler.post(new CloseTabTask(mainActivity, browserSession, 1));
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        Object obj;
        if (message != null) {
            obj = message.obj;
        } else {
            obj = null;
        }
        WebView.WebViewTransport webViewTransport = obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) obj : null;
        // A null message, or one not carrying a WebViewTransport, returns false, and no new window
        // is opened.
        if (webViewTransport == null) {
            return false;
        }
        MainActivity mainActivity = this.activity;
        ArrayList arrayList = mainActivity.openTabs;
        // Close background tabs while 12 or more regular tabs are open
        while (true) {
            // Counts tabs that are neither closed nor popups; the negative check guards against
            // int overflow.
            int count = 0;
            if (!arrayList.isEmpty()) {
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    BrowserSession browserSession = (BrowserSession) arrayList.get(index);
                    if (!browserSession.isClosed() && !browserSession.popup) {
                        count++;
                        if (count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }
            // For example, with 13 regular tabs the loop closes one (12 left), recounts, closes
            // another (11 left) and stops. The new tab then brings the count back to 12.
            if (count < 12) {
                break;
            }
            int size = arrayList.size();
            Object candidate = null;
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                Object element = arrayList.get(index);
                index++;
                BrowserSession browserSession = (BrowserSession) element;
                // Takes the first regular tab in list order that is not the current tab. If none
                // qualifies, the loop ends through the null check below, which stops it from
                // spinning when only the current tab remains.
                if (!browserSession.isClosed() && !browserSession.popup && browserSession != mainActivity.currentTab) {
                    candidate = element;
                    break;
                }
            }
            BrowserSession tabToClose = (BrowserSession) candidate;
            if (tabToClose == null) {
                break;
            }
            // The loop ends only if closeTab keeps this tab out of the next count, by closing or
            // removing it; otherwise the same tab would be picked again.
            mainActivity.closeTab(tabToClose);
        }
        // The new tab's parent is the source's root, so tabs opened from child tabs all share one
        // parent. It also takes the source's world and popup flag.
        BrowserSession source = this.tab;
        // The new tab's parent is the source's root: a child opening a tab passes on its own
        // parent.
        BrowserSession parent = source.parent;
        if (parent == null) {
            parent = source;
        }
        BrowserSession createTab = mainActivity.createTab(parent, source.world, source.popup);
        webViewTransport.setWebView(createTab.webView);
        // The new WebView must be set on the transport before the message is sent back, since the
        // opener takes its new window from that transport.
        message.sendToTarget();
        // Focus moves to the new tab only when it is not a popup, the panel is hidden and the
        // current tab is the source's root. In every other case only the tab strip is refreshed.
        if (!createTab.popup) {
            CommandPanel commandPanel = mainActivity.panel;
            if (commandPanel == null) {
                // Reaching this with the panel still unset throws instead of continuing.
                Intrinsics.throwUninitializedPropertyAccessException("painel");
                throw null;
            }
            if (!commandPanel.panelVisible) {
                BrowserSession currentTab = mainActivity.currentTab;
                BrowserSession owner = source.parent;
                if (owner == null) {
                    owner = source;
                }
                if (currentTab == owner) {
                    mainActivity.selectTab(createTab);
                    return true;
                }
            }
        }
        mainActivity.updateTabStrip();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        BrowserSession browserSession = this.tab;
        // Progress is stored for every tab, but the progress display is updated only for the
        // current tab.
        browserSession.progress = i;
        MainActivity mainActivity = this.activity;
        if (browserSession == mainActivity.currentTab) {
            mainActivity.updateProgress(i);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String title) {
        String shortTitle;
        BrowserSession browserSession = this.tab;
        // Closed tabs and null or blank titles leave the label unchanged.
        if (!browserSession.isClosed() && title != null && !StringsKt.isBlank(title)) {
            TextView textView = browserSession.titleView;
            if (textView != null) {
                // The title is cut at the first " - ": "News - Site" shows "News". A title such as
                // " - Site" gives a blank prefix, so the full title is shown instead.
                int indexOf = StringsKt.indexOf(title, " - ", 0, false);
                if (indexOf == -1) {
                    shortTitle = title;
                } else {
                    shortTitle = title.substring(0, indexOf);
                }
                if (StringsKt.isBlank(shortTitle)) {
                    shortTitle = title;
                }
                textView.setText(shortTitle);
                return;
            }
            // An unset titleView throws rather than dropping the title.
            Intrinsics.throwUninitializedPropertyAccessException("texto");
            throw null;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        MainActivity mainActivity = this.activity;
        // A chooser still waiting is answered with null, so its page is not left pending before
        // the new callback replaces it.
        ValueCallback previousCallback = mainActivity.fileChooserCallback;
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        mainActivity.fileChooserCallback = valueCallback;
        Intent createIntent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        // With no intent the callback is cleared and false is returned, so WebView treats the
        // request as not handled.
        if (createIntent == null) {
            mainActivity.fileChooserCallback = null;
            return false;
        }
        try {
            mainActivity.activityResultLauncher.launch(createIntent);
            return true;
        } catch (ActivityNotFoundException unused) {
            mainActivity.fileChooserCallback = null;
            return false;
        }
    }
}
