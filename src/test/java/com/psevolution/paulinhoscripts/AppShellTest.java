/*
 * Drives MainActivity under Robolectric to check the app shell: tab creation and selection, the
 * progress bar, toolbar and fullscreen buttons, the menu sheet and its remembered toggles, new
 * windows, the file chooser, snackbars and title trimming. Each test builds a fresh activity
 * through start(), which stores it in field a; the helpers menu, newWindow, assertAbout and bar
 * all read that field, so start must run first. setUp serves a package JSON with version 2.5 from
 * a PackageServerStandIn and points pls.pacote.url at it. The activity's loader fetches that JSON
 * off the main thread, so some tests poll pacote.requests or loader.updateInfo with Thread.sleep
 * instead of idling the looper. The row helpers reach into the sheet's views by child index, so a
 * layout change in the rows breaks them.
 */
package com.psevolution.paulinhoscripts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    PackageServerStandIn pacote;
    MainActivity a;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and the property is set here because the activity is only
        // built later, inside the test.
        pacote = new PackageServerStandIn();
        pacote.serve("{\"versao\":\"2.5\",\"scripts\":[]}");
        System.setProperty("pls.pacote.url", pacote.url());
    }

    @After
    public void tearDown() {
        // Points the package URL at a fixed local address before the server closes, so activities
        // built by later tests do not reach this test's closed server.
        System.setProperty("pls.pacote.url", "http://localhost:9");
        pacote.close();
    }

    /**
     * setup() runs create, start and resume. Calling it a second time, as
     * togglesAreRememberedAndTurnOff does, replaces a with a new instance that shares the same
     * application preferences.
     */
    MainActivity start() {
        return a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs main-looper tasks that fall due within ms of simulated time. idle(0) only flushes work
     * already posted, such as a dialog being shown or a tab close the activity deferred.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * A minimal file-chooser request: mode 0, no accept types, no capture. Its only real job is
     * createIntent, which gives the activity a plain ACTION_GET_CONTENT intent to launch.
     */
    public static final WebChromeClient.FileChooserParams PICK_FILE = new WebChromeClient.FileChooserParams() {
        public int getMode() { return 0; }
        public String[] getAcceptTypes() { return new String[0]; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
    };

    /**
     * Returns the WebChromeClient the activity installed on the tab's WebView, so tests can fire
     * callbacks such as onReceivedTitle or onCreateWindow as the WebView would.
     */
    public static WebChromeClient chrome(BrowserSession t) {
        return shadowOf(t.webView).getWebChromeClient();
    }

    /**
     * This is the last URL handed to loadUrl on the shadow, not the result of any navigation.
     */
    static String url(BrowserSession t) {
        return shadowOf(t.webView).getLastLoadedUrl();
    }

    /**
     * Simulates a page opening a window. A transport goes into a message aimed at the main looper,
     * and onCreateWindow must accept it by returning true. The new session is then found by
     * matching its webView against the one the activity placed in the transport. get() throws if
     * no open tab matches.
     */
    BrowserSession newWindow(BrowserSession from) {
        WebView.WebViewTransport t = from.webView.new WebViewTransport();
        assertTrue(chrome(from).onCreateWindow(from.webView, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 1, t)));
        return (BrowserSession) a.openTabs.stream().filter(s -> ((BrowserSession) s).webView == t.getWebView()).findFirst().get();
    }

    // The menu sheet's rows (after its title and subtitle), opened from the toolbar button.
    List<View> menu(int button) {
        a.findViewById(button).performClick();
        idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's content view wraps one container, and the list of rows is that container's
        // first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 2; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * A row's child 1 is a text group. Its child 0 is the title, and its child 1 is the subtitle
     * that menuSheetItems reads for the package version.
     */
    static String title(View row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0)).getText().toString();
    }

    /**
     * Child 2 of a toggle row is its Switch, whose checked state mirrors the saved setting.
     */
    static Switch toggle(View row) {
        return (Switch) ((ViewGroup) row).getChildAt(2);
    }

    /**
     * Checks that the newest dialog is a showing ThemedAlertDialog whose title is the app name and
     * whose message is sobre_texto formatted with versionName(). Only the positive button may be
     * visible, and clicking it must dismiss the dialog.
     */
    Dialog assertAbout() {
        idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ThemedAlertDialog && d.isShowing());
        assertEquals(a.getString(R.string.app_name), ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(a.getString(R.string.sobre_texto, a.versionName()), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, d.findViewById(android.R.id.button2).getVisibility());
        assertEquals(View.GONE, d.findViewById(android.R.id.button3).getVisibility());
        d.findViewById(android.R.id.button1).performClick();
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void savedDomainTitleProgressAndTabs() {
        // commit() writes synchronously, so the saved server is already in place when onCreate
        // reads it to choose the first tab's domain.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putString("servidor", "www.tribalwars.net").commit();
        start();
        BrowserSession first = a.currentTab;
        assertEquals("https://www.tribalwars.net/", url(first));
        // The title keeps only the text before the first " - ", so the site suffix is dropped from
        // the tab label.
        chrome(first).onReceivedTitle(first.webView, "Aldeia - Tribal Wars");
        assertEquals("Aldeia", first.titleView.getText().toString());
        chrome(first).onProgressChanged(first.webView, 40);
        assertEquals(40, a.progressBar.getProgress());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // A second tab opened from the first. Setting player makes it findable by the world and
        // player pair.
        BrowserSession second = a.createTab(first, "br1", false);
        second.player = "Ana";
        // findTab matches on world and player. A null world matches any world, and a different
        // world returns null even when the player matches.
        assertSame(second, a.findTab("br1", "Ana"));
        assertSame(second, a.findTab(null, "Ana"));
        assertNull(a.findTab("br2", "Ana"));
        a.selectTab(second);
        assertEquals(View.GONE, first.webView.getVisibility());
        assertEquals(View.VISIBLE, second.webView.getVisibility());
        // Progress on a background tab leaves the bar alone. The bar shows the current tab, and
        // since the second tab has reported nothing, the bar reads 0.
        chrome(first).onProgressChanged(first.webView, 100);
        assertEquals(0, a.progressBar.getProgress());
        // Switching back to the first tab, whose load reached 100, hides the bar.
        a.selectTab(first);
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    @Test
    public void toolbarButtons() {
        start();
        a.findViewById(R.id.botao_recarregar).performClick();
        // Reload is counted per WebView, so the same counter can be followed across both reload
        // buttons.
        assertEquals(1, shadowOf(a.currentTab.webView).getReloadInvocations());
        // Fullscreen hides the toolbar and shows floating controls, which carry their own reload
        // and exit buttons.
        a.findViewById(R.id.botao_tela_cheia).performClick();
        assertTrue(a.isFullscreen());
        assertEquals(View.GONE, a.toolbar.getVisibility());
        assertEquals(View.VISIBLE, a.fullscreenControls.getVisibility());
        a.findViewById(R.id.botao_recarregar_tela_cheia).performClick();
        assertEquals(2, shadowOf(a.currentTab.webView).getReloadInvocations());
        a.findViewById(R.id.botao_sair_tela_cheia).performClick();
        assertFalse(a.isFullscreen());
        assertEquals(View.VISIBLE, a.toolbar.getVisibility());
        assertEquals(View.GONE, a.fullscreenControls.getVisibility());
        a.findViewById(R.id.botao_sobre).performClick();
        assertAbout();
    }

    @Test
    public void menuSheetItems() throws Exception {
        start();
        // Waits up to 50 × 50 ms = 2.5 s for the loader's first request, so the update row can
        // show the served version later on.
        for (int i = 0; i < 50 && pacote.requests < 1; i++) Thread.sleep(50);
        List<View> rows = menu(R.id.botao_menu);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(3, ((SheetDialog) sheet).getBehavior().state);
        // Expected row order. Indexes in this array are the ones clicked below: 0 home, 1 server,
        // 2 package update, 3 to 5 the three toggles, 6 about.
        int[] names = {R.string.menu_inicio, R.string.menu_servidor, R.string.menu_atualizar_pacote, R.string.menu_tela_deitada,
                R.string.menu_tela_cheia, R.string.menu_tela_acesa, R.string.menu_sobre};
        assertEquals(names.length, rows.size());
        for (int i = 0; i < names.length; i++) assertEquals(a.getString(names[i]), title(rows.get(i)));
        // A game page is loaded first so that the home row visibly replaces it with the domain
        // root instead of reloading.
        a.currentTab.webView.loadUrl("https://br1.tribalwars.com.br/game.php");
        rows.get(0).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("https://www.tribalwars.com.br/", url(a.currentTab));
        // The server picker lists every server; picking one makes it the domain.
        menu(R.id.botao_menu).get(1).performClick();
        idle(0);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Two header children come before one row per server, so child 3 is the second entry of
        // ServerNames.servers.
        assertEquals(2 + ServerNames.servers.size(), list.getChildCount());
        assertEquals("Portugal", title(list.getChildAt(3)));
        list.getChildAt(3).performClick();
        assertEquals("www.tribalwars.com.pt", a.getDomain());
        assertEquals("https://www.tribalwars.com.pt/", url(a.currentTab));
        // Package update asks the server again.
        for (int i = 0; i < 50 && a.loader.updateInfo == null; i++) Thread.sleep(50);
        rows = menu(R.id.botao_menu);
        // The update row's subtitle must show version 2.5 from the served JSON once updateInfo has
        // arrived.
        assertTrue(((TextView) ((ViewGroup) ((ViewGroup) rows.get(2)).getChildAt(1)).getChildAt(1)).getText().toString().contains("2.5"));
        int before = pacote.requests;
        rows.get(2).performClick();
        // The click triggers the fetch on another thread, so the request count is polled. It must
        // rise by exactly one.
        for (int i = 0; i < 50 && pacote.requests == before; i++) Thread.sleep(50);
        assertEquals(before + 1, pacote.requests);
        rows = menu(R.id.botao_menu);
        // Rows 3, 4 and 5 turn on sensor landscape, fullscreen and keep-screen-on. Keep-screen-on
        // is both saved under "telaAcesa" and applied as a window flag.
        for (int i = 3; i < 6; i++) rows.get(i).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        assertTrue(a.isFullscreen());
        assertTrue(a.prefs.getBoolean("telaAcesa", false));
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        menu(R.id.botao_menu).get(6).performClick();
        assertAbout();
    }

    @Test
    public void windowsAndFileChooser() {
        start();
        BrowserSession root = a.currentTab;
        BrowserSession child = newWindow(root);
        assertSame(root, child.parent);
        assertSame(child, a.currentTab);
        // onCloseWindow only posts the close: the tab stays in openTabs until the looper runs.
        // After that it is closed and its parent becomes current again.
        chrome(child).onCloseWindow(child.webView);
        assertTrue(a.openTabs.contains(child));
        idle(0);
        assertFalse(a.openTabs.contains(child));
        assertTrue(child.isClosed());
        assertSame(root, a.currentTab);
        // The "unset" marker separates "callback never called" from a callback that received null,
        // which is what cancelling delivers.
        Object[] got = {"unset"};
        ValueCallback<Uri[]> cb = v -> got[0] = v;
        assertTrue(chrome(root).onShowFileChooser(root.webView, cb, PICK_FILE));
        // The chooser launches through the activity's result registry under key
        // "seletor_arquivos", and the key is released once a result comes back.
        assertEquals("[seletor_arquivos]", a.resultRegistry.launchedKeys.toString());
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/1")));
        assertEquals("content://x/1", ((Uri[]) got[0])[0].toString());
        assertTrue(a.resultRegistry.launchedKeys.isEmpty());
        assertTrue(chrome(root).onShowFileChooser(root.webView, cb, PICK_FILE));
        // A cancelled pick with no data delivers null to the page's callback.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }

    /**
     * Scans only the root's direct children and returns null once the snackbar has been detached.
     */
    SnackbarLayout bar() {
        for (int i = 0; i < a.root.getChildCount(); i++)
            if (a.root.getChildAt(i) instanceof SnackbarLayout) return (SnackbarLayout) a.root.getChildAt(i);
        return null;
    }

    @Test
    public void snackbarShowsHidesAndSwipes() {
        start();
        List<String> events = new ArrayList<>();
        // Records every add and remove on the root, to prove one snackbar means exactly one attach
        // and one detach.
        a.root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View c) { events.add("+"); }
            public void onChildViewRemoved(View p, View c) { events.add("-"); }
        });
        a.showSnackbar("Oi");
        idle(500);
        SnackbarLayout bar = bar();
        assertEquals("Oi", bar.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // After LENGTH_LONG plus 500 ms of simulated time, the snackbar has removed itself.
        idle(Snackbar.LENGTH_LONG + 500);
        assertNull(bar());
        assertEquals(List.of("+", "-"), events);
        a.showSnackbar("Arraste");
        idle(500);
        // The accessibility dismiss action takes the dismissal path and must report that it
        // handled the action.
        assertTrue(bar().performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null));
        idle(500);
        assertNull(bar());
        // A 24 px top system inset must be kept by the root and must switch on drawing of the
        // status-bar background.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        a.root.dispatchApplyWindowInsets(insets);
        assertEquals(24, a.root.mLastInsets.getSystemWindowInsetTop());
        assertTrue(a.root.mDrawStatusBarBackground);
    }

    @Test
    public void newWindowRules() {
        start();
        BrowserSession root = a.currentTab;
        // Message.obtain() carries no WebViewTransport, and onCreateWindow refuses it by returning
        // false.
        assertFalse(chrome(root).onCreateWindow(root.webView, false, true, Message.obtain()));
        // While the panel is visible, new windows open behind it and the current tab stays put.
        a.panel.setVisible(true);
        BrowserSession b = newWindow(root);
        assertSame(root, a.currentTab);
        a.panel.setVisible(false);
        // A window opened from b is parented to root, b's own parent, and with the panel hidden it
        // becomes current.
        BrowserSession c = newWindow(b);
        assertSame(root, c.parent);
        assertSame(c, a.currentTab);
        newWindow(root);
        assertSame(c, a.currentTab);
        // The last argument marks pop as a popup. Windows opened from it are popups too, and they
        // do not take the current tab.
        BrowserSession pop = a.createTab(root, null, true), popChild = newWindow(pop);
        assertTrue(popChild.popup);
        assertSame(c, a.currentTab);
        a.selectTab(root);
        a.panel.setVisible(true);
        while (a.openTabs.size() < 14) newWindow(c);
        assertSame(root, a.currentTab);
        // One more window closes b, the oldest ordinary tab after root. Root and popups survive,
        // and the ordinary count stays at 12.
        newWindow(c);
        assertTrue(b.isClosed() && !root.isClosed() && !pop.isClosed());
        assertEquals(12, a.openTabs.stream().filter(t -> !((BrowserSession) t).popup).count());
    }

    @Test
    public void titleCutRules() {
        start();
        BrowserSession t = a.currentTab;
        // Each pair is a received title and the expected label. "A - B - C" is cut at the first "
        // - " to "A". " - Mail" is kept whole because cutting would leave nothing. "A-B" has no
        // spaced dash. Blank and null titles leave the previous label in place.
        String[][] cases = {{"A - B - C", "A"}, {" - Mail", " - Mail"}, {"A-B", "A-B"}, {"  ", "A-B"}, {null, "A-B"}};
        for (String[] c : cases) {
            chrome(t).onReceivedTitle(t.webView, c[0]);
            assertEquals(c[1], t.titleView.getText().toString());
        }
        // A closed session ignores later titles.
        t.closed = true;
        chrome(t).onReceivedTitle(t.webView, "Outro");
        assertEquals("A-B", t.titleView.getText().toString());
    }

    @Test
    public void togglesAreRememberedAndTurnOff() {
        start();
        List<View> rows = menu(R.id.botao_menu);
        for (int i = 3; i < 6; i++) rows.get(i).performClick();
        // A new activity reads the same preferences and must restore landscape, fullscreen
        // (toolbar gone) and keep-screen-on without any click.
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.toolbar.getVisibility());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        rows = menu(R.id.botao_menu);
        // Each switch starts checked, and clicking its row again turns that setting off, both in
        // the window and in the saved preferences.
        for (int i = 3; i < 6; i++) {
            assertTrue(toggle(rows.get(i)).isChecked());
            rows.get(i).performClick();
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        assertEquals(View.VISIBLE, a.toolbar.getVisibility());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(a.prefs.getBoolean("telaAcesa", true) || a.isTabletLandscape() || a.isFullscreen());
    }
}
