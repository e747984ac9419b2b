/*
 * Loads per-world data on a background executor and caches it in memory. Each request first checks
 * its cache, and an index hit answers at once on the caller's thread. On a miss, firstWaiting adds
 * the callback to a list kept per key, so requests for the same world or unit share one load and
 * only the first request starts it. Index results go to a DispatchTask of kind 1 that is posted to
 * mainHandler, and image loads run as a DispatchTask of kind 2 on the executor. All HTTP goes
 * through one HttpClient whose interceptor can send every request to another server.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

/**
 * The world data the panel and the form share: each world's village index (CoordinateIndex, the two
 * most recent worlds kept, DispatchTask 1) and the unit images (downloaded once from the world's host,
 * cached on disk and in memory, DispatchTask 2 and 3). Callbacks run on the main handler.
 * The world's host is reached as https://{host}; the setting "pls.mundo.url" (a System property, e.g.
 * http://127.0.0.1:8080) sends those requests to another server instead, keeping the world's Host header.
 */
public final class ResultHolder {
    /**
     * Indexes by world, oldest use first: a hit is removed and put back, so it moves to the end of
     * the iteration order.
     */
    public final LinkedHashMap recentIndexes = new LinkedHashMap();
    /**
     * Per world, the callbacks waiting for a load. A non-empty list means a load is already
     * running.
     */
    public final HashMap pendingIndexCallbacks = new HashMap();
    /**
     * Images keyed by unit name alone, so two hosts asking for the same unit share one entry.
     */
    public final HashMap bitmaps = new HashMap();
    /**
     * Per unit, the callbacks waiting for an image load; it works like pendingIndexCallbacks.
     */
    public final HashMap pendingBitmapCallbacks = new HashMap();
    public final File cacheDir;
    public final HttpClient httpClient;
    /**
     * Index results are posted to this handler, so their callbacks run on its thread.
     */
    public final Handler mainHandler;
    /**
     * Runs the network loads off the calling thread.
     */
    public final Executor executor;

    public ResultHolder(Context context, Handler mainHandler, Executor executor) {
        // Images are kept in the "unidades" folder under the app's cache directory; this line does
        // not create the folder.
        this.cacheDir = new File(context.getCacheDir(), "unidades");
        this.mainHandler = mainHandler;
        this.executor = executor;
        HttpClientBuilder builder = new HttpClientBuilder();
        // The property is read on every request, so setting or clearing it takes effect without
        // building a new client.
        builder.builder.addInterceptor(chain -> {
            String base = System.getProperty("pls.mundo.url");
            okhttp3.Request request = chain.request();
            if (base == null || base.isEmpty()) {
                return chain.proceed(request);
            }
            // HttpUrl.get throws IllegalArgumentException when the property holds a URL it cannot
            // parse, which fails that request.
            HttpUrl target = HttpUrl.get(base);
            // Only the scheme, host and port are replaced; the path and query stay. For example, a
            // request for /map/village.txt keeps that path but goes to the override's host and
            // port.
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            // The Host header is set to the original world host, so the other server still
            // receives the world's name.
            return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
        });
        this.httpClient = new HttpClient(builder);
    }

    /** Gives callback the world's index (boxed in ResultBox, a ResultFailure when loading failed). */
    public void loadIndex(String world, String host, ResultCallback callback) {
        // A hit answers synchronously, before loadIndex returns. A miss answers later on
        // mainHandler.
        CoordinateIndex cached = (CoordinateIndex) recentIndexes.get(world);
        if (cached != null) {
            // Removing and then putting again moves the world to the end of the LinkedHashMap's
            // insertion order, which marks it as the most recent use.
            recentIndexes.remove(world);
            recentIndexes.put(world, cached);
            callback.onResult(new ResultBox(cached));
            return;
        }
        // Only the first waiting callback starts a fetch; later calls for the same world only join
        // the list.
        if (firstWaiting(pendingIndexCallbacks, world, callback)) {
            executor.execute(() -> {
                // A failure thrown by fetchIndex becomes the result value instead of being lost on
                // the executor thread, so the waiting callbacks still get an answer.
                Object result = CommandPanelTask.runCatching(() -> fetchIndex(world, host));
                mainHandler.post(new DispatchTask(result, this, world, 1));
            });
        }
    }

    /** Gives callback the unit's image, or null when it could not be had. */
    public void loadUnitImage(String host, String unit, ResultCallback callback) {
        // A hit answers at once on the caller's thread, and no load is started.
        Bitmap cached = (Bitmap) bitmaps.get(unit);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        if (firstWaiting(pendingBitmapCallbacks, unit, callback)) {
            // Kind 2 does the download itself, so it goes to the executor and not to the handler.
            executor.execute(new DispatchTask(this, host, unit, 2));
        }
    }

    /** Adds callback to the key's waiting list; true when it is the first there, so the load must start. */
    private static boolean firstWaiting(HashMap pending, String key, ResultCallback callback) {
        // The list is created on the first request for a key. A size of 1 after the add means
        // nobody was waiting: the first call for a world gets true and the second gets false.
        List waiting = (List) pending.computeIfAbsent(key, k -> new ArrayList());
        waiting.add(callback);
        return waiting.size() == 1;
    }

    /**
     * Reads the world's map files: /map/village.txt ("id,name,x,y,player,points,..." with URL-encoded
     * names), /map/player.txt ("id,name,...") and the unit list /interface.php?func=get_unit_info
     * (XML: one element per unit with its speed).
     */
    CoordinateIndex fetchIndex(String world, String host) throws IOException {
        ArrayList entries = new ArrayList();
        // Lines are split on \n only; trim removes a trailing \r and spaces. An empty line splits
        // into one field and is skipped.
        for (String line : fetch(host, "/map/village.txt").split("\n")) {
            String[] f = line.trim().split(",");
            if (f.length >= 6) {
                // The fields are, in order: id, name, x, y, player, points. The name is
                // URL-decoded, so + becomes a space. A non-numeric field throws
                // NumberFormatException out of this method.
                entries.add(new ActionEntry(Integer.parseInt(f[0]), URLDecoder.decode(f[1], "UTF-8"), Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5])));
            }
        }
        HashMap players = new HashMap();
        for (String line : fetch(host, "/map/player.txt").split("\n")) {
            String[] f = line.trim().split(",");
            if (f.length >= 2) {
                // Maps player id to decoded name; if an id repeats, the last line wins.
                players.put(Integer.parseInt(f[0]), URLDecoder.decode(f[1], "UTF-8"));
            }
        }
        // Insertion-ordered, so the units keep the order the XML lists them in.
        LinkedHashMap units = new LinkedHashMap();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(fetch(host, "/interface.php?func=get_unit_info")));
            String unit = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Depth 2 is an element directly under the root, that is, one unit. It gets 0.0
                // first, so a unit with no speed child still appears.
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    unit = parser.getName();
                    units.put(unit, 0.0);
                } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3 && parser.getName().equals("speed")) {
                    // nextText returns the element's text, and trim allows padding; for example, "
                    // 18 " gives 18.0.
                    units.put(unit, Double.parseDouble(parser.nextText().trim()));
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | NumberFormatException bad) {
            // Parser and number errors are turned into IOException, so callers handle one failure
            // type; the message gets the "unidades:" prefix.
            throw new IOException("unidades: " + bad.getMessage());
        }
        return new CoordinateIndex(world, entries, players, units, System.currentTimeMillis());
    }

    /**
     * Gets one path from the world's host over HTTPS (the interceptor may redirect it) and returns
     * the whole body as text. An unsuccessful status or a missing body throws IOException carrying
     * the status code.
     */
    String fetch(String host, String path) throws IOException {
        Request request = new Request.Builder().url("https://" + host + path).build();
        // try-with-resources closes the response even when the status check throws.
        try (HttpResponse response = new HttpCall(httpClient, request).execute()) {
            if (!response.isSuccessful() || response.body == null) {
                throw new IOException("HTTP " + response.code);
            }
            return response.body.string();
        }
    }
}
