/*
 * Hosts the game in WebView tabs, each a BrowserSession whose view sits in the web area and whose
 * label sits in the tab strip. onCreate builds the views, opens the root tab on the saved domain
 * and starts a 30-second timer. On each timer tick, and on each finished page load that TabClient
 * reports, the sync script runs in loaded world tabs and its answer goes to PlayerSyncCallback. A
 * tab's world is read from its page host against the current domain, so changing the domain
 * changes which hosts count as worlds. currentTab, openTabs and worldPlayers are shared state,
 * used from the main thread.
 */
package com.psevolution.paulinhoscripts;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrowserSession;
import unnamed.CommandPanel;
import unnamed.DialogController;
import unnamed.FragmentActivity;
import unnamed.LoaderHolder;
import unnamed.MenuClickListener;
import unnamed.PlayerSyncCallback;
import unnamed.ServerNames;
import unnamed.ThemedAlertDialog;

/**
 * The browser the app is: tabs of game pages with the page bridge, a toolbar, the menu sheet and
 * the command panel. The first tab opens the saved server domain, else the first known one.
 */
public class MainActivity extends FragmentActivity {
    public static int DEFAULT_FLAG;
    public static final String PREF_DOMAIN = "servidor";
    public static final String PREF_LANDSCAPE = "telaDeitada";
    public static final String PREF_FULLSCREEN = "telaCheia";
    public static final String PREF_KEEP_ON = "telaAcesa";
    static final int REQUEST_FILE = 1;
    static final long SYNC_INTERVAL = 30000L;
    // Asks the script package's page helper for the sync result: events, player, commands.
    static final String SYNC_SCRIPT = "(function(){try{var p=window.__PLS__;return p&&p.sincronizar?p.sincronizar():null}catch(e){return null}})()";

    /**
     * Main-looper handler, so the sync timer runs on the UI thread, where WebView calls must
     * happen.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds BrowserSession objects in opening order; closeTab falls back to the last one.
     */
    public final ArrayList openTabs = new ArrayList();
    /**
     * Maps a world code to its saved player name; refreshWorldList rebuilds it from the prefs.
     */
    public final Map<String, String> worldPlayers = new LinkedHashMap<>();
    public BrowserSession currentTab;
    public SharedPreferences prefs;
    public LoaderHolder loader;
    public CommandPanel panel;
    /**
     * Set by onDestroy; syncTab checks it so no script runs on destroyed views.
     */
    public boolean destroyed;
    public String menuSubtitle;
    /**
     * The page's pending file-chooser answer, which onActivityResult consumes once.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public CoordinatorLayout root;
    public View toolbar;
    public View fullscreenControls;
    public LinearLayout tabStrip;
    public ProgressBar progressBar;
    public FrameLayout webArea;
    public final ActivityResultLauncher<Intent> activityResultLauncher = resultRegistry.register("seletor_arquivos", REQUEST_FILE, this);
    private final Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            syncAllTabs();
            // Reposts itself after each pass, so sync runs every SYNC_INTERVAL (30 s) until
            // onDestroy clears the handler.
            mainHandler.postDelayed(this, SYNC_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Prefs must load first, because refreshWorldList, applyScreenPrefs, setFullscreen and
        // getDomain below all read them.
        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        this.root = findViewById(R.id.raiz);
        this.toolbar = findViewById(R.id.barra);
        this.fullscreenControls = findViewById(R.id.controles_tela_cheia);
        this.tabStrip = findViewById(R.id.abas);
        this.progressBar = findViewById(R.id.progresso);
        this.webArea = findViewById(R.id.area_web);
        findViewById(R.id.botao_recarregar).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.botao_tela_cheia).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.botao_menu).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.botao_sair_tela_cheia).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.botao_recarregar_tela_cheia).setOnClickListener(new MenuClickListener(this, 4));
        findViewById(R.id.botao_sobre).setOnClickListener(new MenuClickListener(this, 5));
        this.panel = new CommandPanel(this, findViewById(R.id.painel));
        // The loader must exist before createTab, which attaches each new WebView to it.
        this.loader = new LoaderHolder(this);
        refreshWorldList();
        applyScreenPrefs();
        // Re-applies and re-saves the remembered fullscreen state, hiding the toolbar if it was
        // on.
        setFullscreen(this.prefs.getBoolean(PREF_FULLSCREEN, false));
        // The root tab has no parent, so it never gets the long-press close and stays until the
        // activity ends.
        BrowserSession first = createTab(null, null, false);
        selectTab(first);
        first.webView.loadUrl(homeUrl(getDomain()));
        this.loader.update();
        // The first timed sync waits one interval; pages that finish earlier still sync through
        // TabClient.
        this.mainHandler.postDelayed(this.syncTask, SYNC_INTERVAL);
    }

    @Override
    protected void onDestroy() {
        this.destroyed = true;
        // Drops the pending sync tick so it cannot re-post itself after destroy.
        this.mainHandler.removeCallbacksAndMessages(null);
        for (Object tab : this.openTabs) {
            ((BrowserSession) tab).webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BrowserSession tab = this.currentTab;
        // Back walks the current tab's history first; only at the start of that history does the
        // activity handle back.
        if (tab != null && tab.webView.canGoBack()) {
            tab.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ValueCallback<Uri[]> callback = this.fileChooserCallback;
        if (requestCode == REQUEST_FILE && callback != null) {
            // A cancelled chooser gives the page null.
            this.fileChooserCallback = null;
            callback.onReceiveValue(resultCode == RESULT_OK ? pickedFiles(data) : null);
        }
    }

    static Uri[] pickedFiles(Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            // A multi-selection comes as ClipData, so three picked files give a three-element
            // array; a single pick may only set getData.
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            return uris;
        }
        return data.getData() != null ? new Uri[]{data.getData()} : null;
    }

    /** The chosen server domain: the saved one, else the first known server. */
    public String getDomain() {
        // Precondition: ServerNames.servers holds at least one domain, which is used until one is
        // saved.
        return this.prefs.getString(PREF_DOMAIN, (String) ((List) ServerNames.servers).get(0));
    }

    /** Makes domain the server and opens its home page in the root tab. */
    public void setDomain(String domain) {
        // Saved before loading so that TabClient.setHost reads world subdomains against the new
        // domain.
        this.prefs.edit().putString(PREF_DOMAIN, domain).apply();
        BrowserSession tab = this.currentTab;
        // Follows parent links up to the root of the current tab, e.g. from a popup to its opener
        // and on to the root.
        while (tab != null && tab.parent != null) {
            tab = tab.parent;
        }
        if (tab != null && !tab.isClosed()) {
            selectTab(tab);
        }
        // Loads in currentTab, which is the root unless that root was closed.
        openHome(domain);
    }

    public void openHome(String domain) {
        // Does nothing when no tab is current, as after the last tab closes.
        BrowserSession tab = this.currentTab;
        if (tab != null) {
            tab.webView.loadUrl(homeUrl(domain));
        }
    }

    static String homeUrl(String domain) {
        return "https://" + domain + "/";
    }

    public BrowserSession createTab(BrowserSession parent, String world, boolean popup) {
        WebView webView = new WebView(this);
        BrowserSession tab = new BrowserSession(webView, parent, world, popup);
        WebSettings settings = webView.getSettings();
        // Script, DOM storage and multiple windows are on for the game pages; requests for a new
        // window reach TabChromeClient.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new unnamed.TabChromeClient(this, tab));
        webView.setWebViewClient(new TabClient(tab));
        this.loader.attach(webView);
        // Hidden until selectTab makes it the only visible view.
        webView.setVisibility(View.GONE);
        // Below the panel, which is the area's last child.
        this.webArea.addView(webView, this.webArea.getChildCount() - 1,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(this);
        label.setText(R.string.aba_carregando);
        label.setSingleLine(true);
        // Converts 160 dp and 12 dp to pixels: at density 2.0 the label is at most 320 px wide
        // with 24 px padding on each side.
        label.setMaxWidth(Math.round(160 * getResources().getDisplayMetrics().density));
        label.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, 0, pad, 0);
        label.setOnClickListener(v -> selectTab(tab));
        // A tab opened from another one can be closed from the strip.
        if (parent != null) {
            label.setOnLongClickListener(v -> {
                closeTab(tab);
                return true;
            });
        }
        this.tabStrip.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.titleView = label;
        this.openTabs.add(tab);
        return tab;
    }

    /** Shows tab's page, label and progress as the current ones. */
    public void selectTab(BrowserSession tab) {
        // Closed tabs are ignored, so late label taps or callbacks cannot bring a removed tab
        // back.
        if (tab.isClosed()) {
            return;
        }
        this.currentTab = tab;
        for (Object item : this.openTabs) {
            BrowserSession other = (BrowserSession) item;
            // Exactly one WebView stays visible.
            other.webView.setVisibility(other == tab ? View.VISIBLE : View.GONE);
        }
        updateTabStrip();
        updateProgress(tab.progress);
        // Rebuilds the menu subtitle for the world of the tab now shown.
        refreshWorldList();
    }

    public void closeTab(BrowserSession tab) {
        if (tab == null || tab.isClosed()) {
            return;
        }
        // Marked closed first so TabClient and selectTab ignore this tab from now on.
        tab.closed = true;
        this.openTabs.remove(tab);
        for (Object item : this.openTabs) {
            // Clears memo links that point here, so no tab keeps a destroyed session.
            BrowserSession other = (BrowserSession) item;
            if (other.memo == tab) {
                other.memo = null;
            }
        }
        this.tabStrip.removeView(tab.titleView);
        this.webArea.removeView(tab.webView);
        tab.webView.destroy();
        if (tab == this.currentTab) {
            this.currentTab = null;
            // The next current tab is the parent if it is still open, else the most recently
            // opened tab; with no tabs left, currentTab stays null.
            BrowserSession next = tab.parent;
            if ((next == null || next.isClosed()) && !this.openTabs.isEmpty()) {
                next = (BrowserSession) this.openTabs.get(this.openTabs.size() - 1);
            }
            if (next != null && !next.isClosed()) {
                selectTab(next);
                // selectTab has already refreshed the strip.
                return;
            }
        }
        updateTabStrip();
    }

    /** Returns the open tab of the world where player is signed in, or null. */
    public BrowserSession findTab(String world, String player) {
        for (Object item : this.openTabs) {
            BrowserSession tab = (BrowserSession) item;
            // player must not be null; a null world matches any world, and the first match in
            // opening order wins.
            if (!tab.isClosed() && player.equals(tab.player) && (world == null || world.equals(tab.world))) {
                return tab;
            }
        }
        return null;
    }

    public void updateTabStrip() {
        for (Object item : this.openTabs) {
            BrowserSession tab = (BrowserSession) item;
            tab.titleView.setSelected(tab == this.currentTab);
            // The current label is fully opaque and the others are at 60%.
            tab.titleView.setAlpha(tab == this.currentTab ? 1f : 0.6f);
        }
    }

    public void updateProgress(int progress) {
        this.progressBar.setProgress(progress);
        // The bar shows while progress is below 100: 99 shows it and 100 hides it.
        this.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the players saved per world ("jogador:" keys) and shows the current tab's world and
     * player as the menu's subtitle.
     */
    public void refreshWorldList() {
        this.worldPlayers.clear();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("jogador:") && entry.getValue() instanceof String) {
                // Drops the 8-character prefix, so key "jogador:br1" maps world "br1"; values that
                // are not strings are skipped.
                this.worldPlayers.put(entry.getKey().substring(8), (String) entry.getValue());
            }
        }
        BrowserSession tab = this.currentTab;
        if (tab == null || tab.world == null) {
            this.menuSubtitle = getDomain();
        } else {
            // The tab's own player wins over the saved one: world "br1" with player "p1" gives
            // "br1  ·  p1", and with no player just "br1".
            String player = tab.player != null ? tab.player : this.worldPlayers.get(tab.world);
            this.menuSubtitle = player != null ? tab.world + "  ·  " + player : tab.world;
        }
    }

    public boolean isFullscreen() {
        return this.prefs.getBoolean(PREF_FULLSCREEN, false);
    }

    /** Hides the toolbar, tab strip and status bar, leaving small leave/reload buttons; remembered. */
    public void setFullscreen(boolean on) {
        // Saved first so that isFullscreen reports the new state.
        this.prefs.edit().putBoolean(PREF_FULLSCREEN, on).apply();
        this.toolbar.setVisibility(on ? View.GONE : View.VISIBLE);
        this.fullscreenControls.setVisibility(on ? View.VISIBLE : View.GONE);
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isTabletLandscape() {
        return this.prefs.getBoolean(PREF_LANDSCAPE, false);
    }

    /** Applies the saved landscape and keep-screen-on switches to the activity and its window. */
    public void applyScreenPrefs() {
        // Sensor landscape allows either landscape side; unspecified hands orientation back to the
        // system.
        setRequestedOrientation(isTabletLandscape() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (this.prefs.getBoolean(PREF_KEEP_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void showAboutDialog() {
        ThemedAlertDialog dialog = new ThemedAlertDialog(this, 0);
        DialogController controller = dialog.controller;
        dialog.setTitle(getString(R.string.app_name));
        controller.message = getString(R.string.sobre_texto, versionName());
        controller.positiveText = getString(R.string.sobre_fechar);
        dialog.show();
    }

    String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Falls back to "?" when the version is missing or the package lookup fails.
            return name != null ? name : "?";
        } catch (PackageManager.NameNotFoundException e) {
            return "?";
        }
    }

    public void showSnackbar(String text) {
        unnamed.Snackbar.make(this.root, text, unnamed.Snackbar.LENGTH_LONG).show();
    }

    /** Runs the sync script in every loaded game tab; the answers go to PlayerSyncCallback. */
    public void syncAllTabs() {
        // Loops over a copy, so tabs opened or closed during the pass do not disturb the
        // iteration.
        for (Object item : new ArrayList(this.openTabs)) {
            syncTab((BrowserSession) item);
        }
    }

    void syncTab(BrowserSession tab) {
        // Popup tabs (the memo tab) only serve their parent.
        if (this.destroyed || !tab.loaded || tab.popup || tab.world == null) {
            return;
        }
        // Passes the host as it is at call time, because the tab's host field may change on the
        // next load before the answer arrives.
        tab.webView.evaluateJavascript(SYNC_SCRIPT, new PlayerSyncCallback(this, tab, tab.host));
    }

    /** Follows a tab's page loads: its host and world, loaded state, and the sync when done. */
    final class TabClient extends WebViewClient {
        final BrowserSession tab;

        TabClient(BrowserSession tab) {
            this.tab = tab;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Marks the tab not loaded so syncTab skips it while it navigates.
            this.tab.loaded = false;
            setHost(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            BrowserSession tab = this.tab;
            // A page can still finish after closeTab has destroyed its view; such calls are
            // dropped.
            if (tab.isClosed()) {
                return;
            }
            // Read again because redirects can end on a different host from the one the load
            // started on.
            setHost(url);
            tab.loaded = true;
            loader.onPageFinished(view, url);
            if (tab == currentTab) {
                refreshWorldList();
            }
            // Every finished load syncs at once, not only on the timer.
            syncTab(tab);
        }

        private void setHost(String url) {
            String host = Uri.parse(url).getHost();
            this.tab.host = host;
            String domain = getDomain();
            String base = domain.startsWith("www.") ? domain.substring(4) : domain;
            // A game world lives on a subdomain of the server: "br1.example.com" is world "br1".
            if (host != null && host.endsWith("." + base)) {
                String sub = host.substring(0, host.length() - base.length() - 1);
                if (!sub.equals("www")) {
                    this.tab.world = sub.substring(sub.lastIndexOf('.') + 1);
                }
            }
        }
    }
}
