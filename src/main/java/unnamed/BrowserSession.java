/*
 * Mutable per-tab state. The WebView, the parent tab and the popup flag are fixed at creation. The
 * label view, the sync-derived world, host and player, the memo tab, the sync time, the load
 * progress and the flags are written later by the code that drives the tab.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.TextView;

/**
 * One tab: its WebView and label in the tab strip, the tab it was opened from, and what the page
 * sync learnt (world, player, memo tab).
 */
public final class BrowserSession {
    public final WebView webView;
    public final BrowserSession parent;
    public final boolean popup;
    /**
     * Not set by the constructor; it stays null until the tab strip assigns a label.
     */
    public TextView titleView;
    // The world the tab's pages belong to (the label before the server domain in a game host), given at creation too.
    public String world;
    public String host;
    public String player;
    /**
     * Another tab's session, not a copy, so it may be closed independently; check isClosed before
     * using it.
     */
    public BrowserSession memo;
    public long lastSync;
    public int progress;
    public boolean loaded;
    public boolean closed;

    public BrowserSession(WebView webView, BrowserSession parent, String world, boolean popup) {
        this.webView = webView;
        this.parent = parent;
        this.world = world;
        this.popup = popup;
    }

    public boolean isClosed() {
        return this.closed;
    }
}
