/*
 * Robolectric tests that drive MainActivity's page bridge: JSON messages are delivered into the
 * current tab's WebView as if a page at a given origin sent them, and the replies the page
 * receives are read back through WebViewGlue. start() points the package loader at pacote through
 * a system property before any test calls open(), so a test that changes the package must do so
 * before open() or trigger a reload afterwards. The https() helper starts a loopback HTTPS server
 * whose handler records every request into seen, so tests can compare what the bridge actually
 * sent. Loader and HTTP work finish on other threads, so await() polls while draining the main
 * looper, and stop() undoes every property and server a test set up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.psevolution.paulinhoscripts.MainActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The script package and the page bridge, from MainActivity and page messages. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {
    /**
     * Default origin for post(String): a main-frame https game host that the bridge accepts, as
     * onlyMainFrameHttpsGamePagesAreHeard confirms.
     */
    static final String PAGE = "https://br1.tribalwars.com.br";
    /**
     * Password of the /localhost.p12 resource, used both to load it as the server's key store and,
     * as text in https(), as the client trust store password.
     */
    static final char[] PASS = "senha123".toCharArray();
    PackageServerStandIn pacote;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView web;
    HttpsServer server;
    /**
     * Last request the HTTPS handler saw, as method|Cookie|X-Ok|Sec-A|Proxy-B|Origin|body with
     * "null" for an absent header; it is written on a server thread and read on the test thread,
     * hence volatile.
     */
    volatile String seen;

    @Before
    public void start() throws Exception {
        pacote = new PackageServerStandIn();
        // Default package for every test: version 9.9, @connect entries localhost and 0.0.1, and
        // an @match on game.php, so tests that never call serve still get a loader that permits
        // loopback requests.
        pacote.serve(pkg("9.9", "// @connect localhost\\n// @connect 0.0.1\\n// @match https://*/game.php*"));
        System.setProperty("pls.pacote.url", pacote.url());
    }

    @After
    public void stop() {
        // Resets the URL to a fixed localhost port so a later test that forgets to set it does not
        // reach this test's closed server.
        System.setProperty("pls.pacote.url", "http://localhost:9");
        // The empty suffix yields the base trustStore property; all three were set by https() and
        // would otherwise leak into later tests in the same JVM.
        for (String name : new String[]{"", "Password", "Type"}) {
            System.clearProperty("javax.net.ssl.trustStore" + name);
        }
        pacote.close();
        if (server != null) {
            server.stop(0);
        }
    }

    static String pkg(String version, String meta) {
        return "{\"versao\":\"" + version + "\",\"scripts\":[\"// ==UserScript==\\n" + meta + "\\n// ==/UserScript==\\nrodar()\"]}";
    }

    void open() throws Exception {
        // setup() runs create, start and resume, so currentTab and its WebView exist before the
        // fields are read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        web = activity.currentTab.webView;
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 seconds, idling the main looper on each pass so
     * callbacks posted from background threads run; callers that only need to wait ignore the
     * returned result.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** Posts json from origin as the WebView would; the page's first new reply, or null. */
    JSONObject post(String json, String origin, boolean mainFrame) throws Exception {
        // Counting replies before delivery lets the method return only the reply this message
        // produced.
        int before = WebViewGlue.replies(web).size();
        // deliver reports how many listeners received the message; it is 1 even for origins the
        // bridge then ignores, so a rejected message shows up only as a missing reply.
        assertEquals(1, WebViewGlue.deliver(web, json, origin, mainFrame));
        ShadowLooper.idleMainLooper();
        // Only messages that name a loopback https URL with a port, or 127.x, start a real network
        // request whose reply arrives later; every other message is answered during the looper
        // idle above, so waiting for it would only slow tests that expect null.
        if (json.contains("https://localhost:") || json.contains("https://127.")) {
            await(() -> WebViewGlue.replies(web).size() > before);
        }
        // Returns the first reply added since before, parsed as JSON, or null if the page heard
        // nothing.
        return WebViewGlue.replies(web).size() > before ? new JSONObject(WebViewGlue.replies(web).get(before)) : null;
    }

    JSONObject post(String json) throws Exception {
        return post(json, PAGE, true);
    }

    /**
     * Calls the WebViewClient that MainActivity installed, which is where page-finished handling
     * such as script injection and sync runs.
     */
    void finished(WebView view, String url) {
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    @Test
    public void packageFromServerRunsInGamePagesAndGivesHostsAndVersion() throws Exception {
        // serve(null) makes the package unavailable, so the loader ends with lastError set and no
        // scripts.
        pacote.serve(null);
        open();
        await(() -> activity.loader.lastError != null);
        String http = "{\"t\":\"http\",\"id\":1,\"url\":\"https://localhost/\"}";
        // With no package loaded, an http request is refused outright rather than checked against
        // any @connect list.
        assertEquals("sem o loader do pacote", post(http).getString("erro"));
        finished(web, "https://www.tribalwars.com.br/game.php?screen=overview");
        // No package means nothing is evaluated in the game page even though its URL matches.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());

        pacote.serve(pkg("1.2.3", "// @connect outro.example\\n// @match https://*/game.php*"));
        // After the new package is served, running this handler is what makes the loader fetch
        // again; the test then waits until the script body ending in rodar() is evaluated in the
        // tab.
        new ServerClickHandler(activity, 2).run();
        assertTrue(await(() -> shadowOf(web).getLastEvaluatedJavascript() != null && shadowOf(web).getLastEvaluatedJavascript().endsWith("rodar()")));
        assertEquals("1.2.3", activity.loader.updateInfo.version);
        // The new package lists only outro.example under @connect, so the same localhost request
        // now fails the host check.
        assertEquals("host fora do @connect", post(http).getString("erro"));
    }

    @Test
    public void vaultWritesAreSavedAndBackAfterRestart() throws Exception {
        open();
        // A gravar write is answered with a cofre message that carries the whole vault, not just
        // the changed key.
        JSONObject changed = post("{\"t\":\"gravar\",\"k\":\"aldeias\",\"v\":{\"n\":3}}");
        assertEquals("{\"t\":\"cofre\",\"v\":{\"aldeias\":{\"n\":3}}}", changed.toString());
        post("{\"t\":\"gravar\",\"k\":\"tmp\",\"v\":true}");
        // remover replies with the vault minus the removed key, so tmp, written just before, is
        // gone again.
        assertEquals("{\"aldeias\":{\"n\":3}}", post("{\"t\":\"remover\",\"k\":\"tmp\"}").getJSONObject("v").toString());
        // Saving to SharedPreferences happens after the reply, so the test polls until the stored
        // JSON matches.
        assertTrue(await(() -> "{\"aldeias\":{\"n\":3}}".equals(
                activity.getSharedPreferences(ActivityHolder.VAULT_PREFS, 0).getString(ActivityHolder.VAULT_KEY, null))));

        // recreate() builds a new activity instance, so activity and web must be refreshed or
        // later posts would reach the destroyed one.
        controller.recreate();
        activity = controller.get();
        web = activity.currentTab.webView;
        // inicio asks for the current vault; getting it back after recreation shows it was loaded
        // from preferences.
        assertEquals("{\"t\":\"cofre\",\"v\":{\"aldeias\":{\"n\":3}}}", post("{\"t\":\"inicio\"}").toString());
    }

    @Test
    public void vaultRulesRefuseBadWritesAndNoOps() throws Exception {
        JSONObject full = new JSONObject();
        for (int i = 0; i < 4000; i++) {
            full.put("k" + i, i);
        }
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(ActivityHolder.VAULT_PREFS, 0).edit()
                .putString(ActivityHolder.VAULT_KEY, full.toString()).commit();
        open();
        // Keys of 201 characters and string values of 100001 characters are both refused below.
        String longKey = new String(new char[201]).replace('\0', 'a');
        String longText = new String(new char[100001]).replace('\0', 'a');
        // Refused writes are: a new key while full, an empty key, an over-long key, a null value,
        // a missing value, an over-long string, and k1 set to 1, which it already holds from the
        // prefill, so a write that changes nothing gets no reply.
        for (String refused : new String[]{"\"k\":\"novo\",\"v\":1", "\"k\":\"\",\"v\":1", "\"k\":\"" + longKey + "\",\"v\":1",
                "\"k\":\"k1\",\"v\":null", "\"k\":\"k1\"", "\"k\":\"k1\",\"v\":\"" + longText + "\"", "\"k\":\"k1\",\"v\":1"}) {
            assertNull(refused, post("{\"t\":\"gravar\"," + refused + "}"));
        }
        // Removing an absent key and an unknown message type also produce no reply.
        assertNull(post("{\"t\":\"remover\",\"k\":\"nada\"}"));
        assertNull(post("{\"t\":\"outro\"}"));
        // An existing key can still be overwritten while the vault is full.
        assertEquals("[1,\"x\"]", post("{\"t\":\"gravar\",\"k\":\"k1\",\"v\":[1,\"x\"]}").getJSONObject("v").get("k1").toString());
        // Removing k2 leaves 3999 keys, so one free slot; the write of novo below fills it back to
        // 4000.
        assertEquals(4000, post("{\"t\":\"remover\",\"k\":\"k2\"}").getJSONObject("v").length() + 1);
        assertEquals(4000, post("{\"t\":\"gravar\",\"k\":\"novo\",\"v\":false}").getJSONObject("v").length());
    }

    @Test
    public void onlyMainFrameHttpsGamePagesAreHeard() throws Exception {
        open();
        String inicio = "{\"t\":\"inicio\"}";
        // Ignored origins: plain http, a host that only starts with the game domain, and a domain
        // that ends in the game name without a dot before it.
        for (String origin : new String[]{"http://br1.tribalwars.com.br", "https://tribalwars.com.br.example",
                "https://eviltribalwars.net"}) {
            assertNull(origin, post(inicio, origin, true));
        }
        // The same https origin is ignored when the message comes from a subframe.
        assertNull(post(inicio, PAGE, false));
        assertEquals("cofre", post(inicio, "https://tribalwars.net", true).getString("t"));
        // An uppercase host is accepted, so host matching ignores case.
        assertEquals("cofre", post(inicio, "https://US1.TRIBALWARS.US", true).getString("t"));
        assertFalse(ServerNames.isAllowedHost(null));
    }

    int https() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = PageBridgeTest.class.getResourceAsStream("/localhost.p12")) {
            keys.load(in, PASS);
        }
        // The SunJSSE provider is named explicitly for both the key manager and the TLS context.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASS);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the OS pick a free loopback port, returned at the end; the cached pool keeps
        // a slow /lento request from blocking others.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", x -> {
            Headers h = x.getRequestHeaders();
            // seen is recorded before any delay, so a request the client abandons on timeout is
            // still visible to the test.
            seen = x.getRequestMethod() + "|" + h.getFirst("Cookie") + "|" + h.getFirst("X-Ok") + "|" + h.getFirst("Sec-A")
                    + "|" + h.getFirst("Proxy-B") + "|" + h.getFirst("Origin") + "|" + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (x.getRequestURI().getPath().equals("/lento")) {
                try {
                    // 1500 ms is longer than the 1000 ms prazoMs the timeout test sends, so that
                    // request always times out first.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    return;
                }
            }
            byte[] body = "ola".getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().add("X-Resposta", "sim");
            x.getResponseHeaders().add("Set-Cookie", "volta=1");
            // Status 201, an X-Resposta header and a Set-Cookie let tests check that status,
            // headers and cookies come back through the bridge.
            x.sendResponseHeaders(201, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // The client side trusts the same PKCS12 file, so TLS to the self-signed localhost
        // certificate succeeds; it is set before open() creates the activity that makes requests.
        System.setProperty("javax.net.ssl.trustStore", new File(PageBridgeTest.class.getResource("/localhost.p12").toURI()).getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "senha123");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server.getAddress().getPort();
    }

    @Test
    public void httpRequestReachesTheConnectHostWithWebViewCookies() throws Exception {
        String url = "https://localhost:" + https() + "/eco?a=1";
        open();
        // Waits for the default package, whose @connect localhost entry allows the request below.
        await(() -> activity.loader.updateInfo != null);
        CookieManager.getInstance().setCookie(url, "sessao=abc");
        JSONObject reply = post("{\"t\":\"http\",\"id\":7,\"metodo\":\"post\",\"url\":\"" + url
                + "\",\"cabecalhos\":{\"X-Ok\":\"1\"},\"corpo\":\"dados\"}");
        // seen shows post sent as POST, the WebView cookie added, X-Ok forwarded, and no Origin
        // header added.
        assertEquals("POST|sessao=abc|1|null|null|null|dados", seen);
        assertEquals(7, reply.getInt("id"));
        assertEquals("http", reply.getString("t"));
        assertTrue(reply.getBoolean("ok"));
        assertEquals(201, reply.getInt("status"));
        // Response header names reach the page in lower case.
        assertEquals("sim", reply.getJSONObject("cabecalhos").getString("x-resposta"));
        assertEquals("ola", reply.getString("corpo"));
        // The response's Set-Cookie is written back into the WebView cookie store.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("volta=1"));
    }

    @Test
    public void httpFiltersMethodsHeadersTimeoutsAndCookies() throws Exception {
        int port = https();
        String url = "https://localhost:" + port;
        open();
        await(() -> activity.loader.updateInfo != null);
        CookieManager.getInstance().setCookie(url, "sessao=abc");
        String ask = "{\"t\":\"http\",\"id\":1,\"url\":\"" + url + "/";
        // TRACE with anonimo true and headers named sec-a, PROXY-B, Origin and Cookie in mixed
        // case.
        assertTrue(post(ask + "\",\"metodo\":\"TRACE\",\"anonimo\":true,\"cabecalhos\":{\"sec-a\":\"1\",\"PROXY-B\":\"2\","
                + "\"Origin\":\"x\",\"Cookie\":\"c=d\",\"X-Ok\":\"s\"}}").getBoolean("ok"));
        // TRACE went out as GET, no cookie was sent because of anonimo, and every header but X-Ok
        // was dropped regardless of letter case.
        assertEquals("GET|null|s|null|null|null|", seen);
        // The anonymous reply's Set-Cookie was not stored: only the cookie set before remains.
        assertEquals("sessao=abc", CookieManager.getInstance().getCookie(url));
        // Even with prazoMs 1 this DELETE completes ok, and without anonimo the session cookie is
        // sent again.
        assertTrue(post(ask + "\",\"metodo\":\"delete\",\"prazoMs\":1}").getBoolean("ok"));
        assertTrue(seen.startsWith("DELETE|sessao=abc|"));
        JSONObject late = post(ask + "lento\",\"prazoMs\":1000}");
        assertFalse(late.getBoolean("ok"));
        // The reply to the slow path says ok false with tempoEsgotado true, telling a timeout
        // apart from other failures.
        assertTrue(late.getBoolean("tempoEsgotado"));
    }

    @Test
    public void httpErrorsAreAnsweredUnderTheRequestId() throws Exception {
        // Starting and at once stopping the server yields a port that nothing listens on.
        int port = https();
        server.stop(0);
        server = null;
        open();
        await(() -> activity.loader.updateInfo != null);
        // Without a numeric id there is nowhere to route a reply, so both requests get no answer
        // at all.
        assertNull(post("{\"t\":\"http\",\"url\":\"https://localhost/\"}"));
        assertNull(post("{\"t\":\"http\",\"id\":\"2\",\"url\":\"https://localhost/\"}"));
        // Error cases: a host that only ends in localhost, plain http to an allowed host, no url,
        // a url that isn't one, and a header value containing a newline.
        String[][] cases = {{"\"url\":\"https://badlocalhost/\"", "host fora do @connect"},
                {"\"url\":\"http://localhost/\"", "host fora do @connect"}, {"\"metodo\":\"GET\"", "pedido sem url"},
                {"\"url\":\"nada\"", "pedido sem url"},
                {"\"url\":\"https://localhost/\",\"cabecalhos\":{\"X-A\":\"a\\nb\"}", "cabe\u00e7alho inv\u00e1lido"}};
        for (String[] c : cases) {
            JSONObject reply = post("{\"t\":\"http\",\"id\":3," + c[0] + "}");
            assertEquals(c[0], c[1], reply.getString("erro"));
            assertEquals(3, reply.getInt("id"));
            assertFalse(reply.getBoolean("ok"));
        }
        JSONObject refused = post("{\"t\":\"http\",\"id\":4,\"url\":\"https://127.0.0.1:" + port + "/\"}");
        assertTrue(refused.getString("erro"), refused.getString("erro").contains(String.valueOf(port)));
        assertFalse(refused.getBoolean("tempoEsgotado"));
    }

    @Test
    public void syncAnswerShowsNoticesSavesPlayerAndOpensTheMemoTab() throws Exception {
        open();
        await(() -> activity.loader.updateInfo != null);
        BrowserSession tab = activity.currentTab;
        // Finishing an overview page while the package is loaded evaluates a script that calls
        // sincronizar(); its callback takes the sync result.
        finished(web, PAGE + "/game.php?screen=overview");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("sincronizar()"));
        ValueCallback<String> sync = shadowOf(web).getLastEvaluatedJavascriptCallback();
        // The second event lacks tipo and text, so only a1 is shown; proxima is set one minute
        // ahead so a pending command exists.
        sync.onReceiveValue("{\"eventos\":[{\"id\":\"a1\",\"tipo\":\"Ataque\",\"mundo\":\"br1\",\"texto\":\"Chega 12:00\"},{\"id\":\"a2\"}],"
                + "\"jogador\":\"Paulo\",\"comandos\":{\"n\":1,\"proxima\":" + (System.currentTimeMillis() + 60000) + "}}");
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification("a1", 1);
        // The notice title is the world in upper case, a middle dot, then tipo.
        assertEquals("BR1 · Ataque", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Chega 12:00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The player name is kept both in prefs under jogador:<world> and in the in-memory
        // worldPlayers map.
        assertEquals("Paulo", activity.prefs.getString("jogador:br1", null));
        assertEquals("Paulo", activity.worldPlayers.get("br1"));
        // A pending command opens a second tab whose memo WebView loads the memo screen on the
        // same origin.
        assertEquals(2, activity.openTabs.size());
        assertEquals(PAGE + "/game.php?screen=memo", shadowOf(tab.memo.webView).getLastLoadedUrl());

        // A sync with no commands shortly after the last one leaves the memo tab open.
        sync.onReceiveValue("{\"comandos\":{\"n\":0}}");
        assertEquals(2, activity.openTabs.size());
        // Moving lastSync three minutes (180000 ms) into the past makes the next empty sync close
        // the memo tab.
        tab.lastSync -= 180000;
        sync.onReceiveValue("{\"comandos\":{\"n\":0}}");
        assertNull(tab.memo);
        assertEquals(1, activity.openTabs.size());
    }
}
