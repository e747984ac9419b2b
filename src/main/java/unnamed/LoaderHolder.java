/*
 * Fetches a JSON script package on one background thread, parses each script's metadata, and
 * injects matching scripts into game tabs as they finish loading. update runs fetch and then apply
 * on the executor. apply publishes the scripts, version and @connect hosts through volatile
 * fields, and a successful update posts runWaiting to the main thread. onPageFinished runs scripts
 * at once, or parks the WebView in waiting until the first package arrives, so pages loaded early
 * still get their scripts. The bridge shares the same HostListSource, so it sees new hosts as soon
 * as apply sets them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The script-package loader. The package, fetched from the package server (System property
 * "pls.pacote.url"), is JSON {"versao": "1.2.0", "scripts": ["// ==UserScript== ..."]}; each
 * script's metadata block names the pages it runs in (@match, else every game page) and the
 * hosts its requests may reach (@connect). It owns the page bridge that the tabs' WebViews get.
 */
public final class LoaderHolder {
    /**
     * packageUrl reads this property and falls back to DEFAULT_URL when it is unset.
     */
    public static final String URL_PROPERTY = "pls.pacote.url";
    public static final String DEFAULT_URL = "https://pacote.example/pls/pacote.json";

    /**
     * Passed to the bridge once at construction; apply replaces the list inside it, never the
     * object, so the bridge always reads current hosts.
     */
    public final HostListSource hosts = new HostListSource();
    public final WebBridge bridge;
    public volatile UpdateInfo updateInfo;
    /**
     * Stays null until the first apply succeeds; onPageFinished takes null to mean no package yet.
     */
    public volatile List<Script> scripts;
    /**
     * Message of the latest failed update, cleared after a successful one.
     */
    public volatile String lastError;
    // Game pages that finished loading before any package was there, with their URL.
    final Map<WebView, String> waiting = new WeakHashMap<>();
    /**
     * A single thread, so updates run one at a time in submit order and two packages are never
     * applied at once.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("pls-pacote", true));
    /**
     * runWaiting is posted to the main looper so that the WebView calls in runScripts happen on
     * the UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoaderHolder(Context context) {
        this.bridge = new WebBridge(context, this.hosts);
    }

    public static String packageUrl() {
        return System.getProperty(URL_PROPERTY, DEFAULT_URL);
    }

    /** Registers the page bridge on a tab's WebView. */
    public void attach(WebView webView) {
        this.bridge.listenTo(webView);
    }

    /** Fetches the package again in the background; a failure keeps the package there was. */
    public Future<?> update() {
        return this.executor.submit(() -> {
            try {
                // apply runs before lastError is cleared and before runWaiting is posted, so
                // parked pages always run against the new scripts.
                apply(new JSONObject(fetch(packageUrl())));
                this.lastError = null;
                this.mainHandler.post(this::runWaiting);
            } catch (IOException | JSONException e) {
                // A failure with no message records its toString, which still gives the
                // exception's class name.
                this.lastError = e.getMessage() == null ? e.toString() : e.getMessage();
                Log.w("LoaderHolder", "pacote: " + this.lastError);
            }
        });
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 30 s for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            // Any other status, such as 404, throws IOException, so update keeps the package it
            // had.
            if (code != 200) {
                throw new IOException("Servidor do pacote respondeu " + code + ".");
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 8 KiB chunks until read returns -1, then decodes the whole body as
                // UTF-8 once, so a character split across two chunks still decodes correctly.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }

    /** Takes a package: its scripts, its version and its @connect hosts. */
    public void apply(JSONObject pkg) throws JSONException {
        // A package without "scripts" throws here, before any field changes.
        JSONArray array = pkg.getJSONArray("scripts");
        List<Script> parsed = new ArrayList<>();
        List<String> connect = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Script script = new Script(array.getString(i));
            parsed.add(script);
            for (String host : script.connect) {
                // contains drops duplicates across scripts and keeps first-seen order; the hosts
                // arrive from Script already lowercased.
                if (!connect.contains(host)) {
                    connect.add(host);
                }
            }
        }
        // The three fields are set only after every script has parsed, so a bad entry leaves the
        // old package whole; unmodifiable lists keep readers from changing shared state.
        this.scripts = Collections.unmodifiableList(parsed);
        // "?" stands in when the package has no "versao".
        this.updateInfo = new UpdateInfo(pkg.optString("versao", "?"));
        this.hosts.hosts = Collections.unmodifiableList(connect);
    }

    /** A tab finished loading url: the package's scripts for it run there (or once the package arrives). */
    public void onPageFinished(WebView webView, String url) {
        // Leaving the game drops any parked entry, so a tab that navigated away does not get
        // scripts later for its old URL.
        if (!isGamePage(url)) {
            this.waiting.remove(webView);
            return;
        }
        if (this.scripts == null) {
            this.waiting.put(webView, url);
            return;
        }
        runScripts(webView, url);
    }

    void runWaiting() {
        // Copies the entries and then clears the map, so each parked page runs once and later
        // posts of runWaiting find nothing to do.
        List<Map.Entry<WebView, String>> pages = new ArrayList<>(this.waiting.entrySet());
        this.waiting.clear();
        for (Map.Entry<WebView, String> page : pages) {
            runScripts(page.getKey(), page.getValue());
        }
    }

    /** Runs in webView every script whose @match patterns take url. */
    public void runScripts(WebView webView, String url) {
        // Needs scripts set; onPageFinished and runWaiting call it only once a package has been
        // applied.
        for (Script script : this.scripts) {
            if (script.matches(url)) {
                // Scripts run in package order, and their results are ignored because the callback
                // is null.
                webView.evaluateJavascript(script.code, null);
            }
        }
    }

    /** An https page of one of the game's servers. */
    public static boolean isGamePage(String url) {
        // Needs both the https scheme and an allowed host, so an http URL of a game server does
        // not count.
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && ServerNames.isAllowedHost(uri.getHost());
    }

    /** One script of the package and what its metadata block says. */
    public static final class Script {
        public final String code;
        public final List<String> connect = new ArrayList<>();
        public final List<Pattern> match = new ArrayList<>();

        public Script(String code) {
            this.code = code;
            boolean inBlock = false;
            for (String line : code.split("\n")) {
                String text = line.trim();
                if (text.startsWith("// ==UserScript==")) {
                    inBlock = true;
                } else if (text.startsWith("// ==/UserScript==")) {
                    break;
                } else if (inBlock && text.startsWith("// @")) {
                    String[] parts = text.substring(4).trim().split("\\s+", 2);
                    // A key with no value, such as "// @noframes", is skipped.
                    if (parts.length < 2) {
                        continue;
                    }
                    if (parts[0].equals("connect")) {
                        this.connect.add(parts[1].trim().toLowerCase(Locale.ROOT));
                    } else if (parts[0].equals("match") || parts[0].equals("include")) {
                        this.match.add(glob(parts[1].trim()));
                    }
                }
            }
        }

        /** Without @match a script runs in every game page. */
        public boolean matches(String url) {
            // An empty match list accepts every URL; from onPageFinished these are already game
            // pages.
            if (this.match.isEmpty()) {
                return true;
            }
            for (Pattern pattern : this.match) {
                // matches() must cover the whole URL, so a pattern without a trailing "*" fails on
                // a URL that has a query string.
                if (pattern.matcher(url).matches()) {
                    return true;
                }
            }
            return false;
        }

        // "*" stands for any text; everything else is literal.
        static Pattern glob(String pattern) {
            StringBuilder regex = new StringBuilder();
            for (String part : pattern.split("\\*", -1)) {
                // ".*" goes between parts only; even an empty first part adds its quote markers,
                // so every later part gets one.
                if (regex.length() > 0) {
                    regex.append(".*");
                }
                regex.append(Pattern.quote(part));
            }
            return Pattern.compile(regex.toString());
        }
    }
}
