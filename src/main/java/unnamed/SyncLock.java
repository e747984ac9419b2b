/*
 * Plays one of two roles, set by the constructor. Given an HttpClient, it builds okhttp requests
 * from page specs and turns responses into JSON replies. Given a target, it acts as the
 * HttpCallback of one page request. A call goes through buildRequest, then the network, then
 * onResponse or onFailure; each of these completes the HttpReplyCallback, with replyFor's JSON or
 * with errorResponse's.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A merged class; the constructor tells the kinds apart: 0 is the bridge's HTTP client (client,
 * buildRequest, replyFor); 20 is the callback of one page request, answering the page through its
 * HttpReplyCallback (target) with the bridge client's replyFor (bridgeClient); 11 holds an EditText (target).
 */
public final class SyncLock implements HttpCallback {
    public final Object target;
    public final Object bridgeClient;
    public final Object client;

    public SyncLock(HttpClient client) {
        this.target = null;
        this.bridgeClient = null;
        this.client = client;
    }

    public SyncLock(Object target, int kind) {
        this(target, kind, null);
    }

    /**
     * extra becomes bridgeClient. For a request callback it has to be the client-holding instance,
     * whose replyFor onResponse calls.
     */
    public SyncLock(Object target, int kind, Object extra) {
        this.target = target;
        this.bridgeClient = extra;
        this.client = null;
    }

    /** The reply for a request that failed or was refused. */
    public static JSONObject errorResponse(String message, boolean timedOut) {
        try {
            // erro holds the message, and tempoEsgotado tells whether the request timed out.
            return new JSONObject().put("ok", false).put("erro", message).put("tempoEsgotado", timedOut);
        } catch (JSONException e) {
            // put cannot fail for these fixed keys, so a JSONException is rethrown as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /** Kind 0: the request for a checked spec; a bad header name or value throws IllegalArgumentException. */
    public Request buildRequest(HttpRequestSpec spec) {
        Request.Builder builder = new Request.Builder().url(spec.url);
        String contentType = null;
        // header replaces earlier values, so when two map keys differ only in case, the later one
        // wins. Content-Type is matched without regard to case, for the body below.
        for (Map.Entry<String, String> header : spec.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
            if (header.getKey().equalsIgnoreCase("Content-Type")) {
                contentType = header.getValue();
            }
        }
        // Both headers replace any the page set.
        if (spec.noCache) {
            builder.header("Cache-Control", "no-cache");
            builder.header("Pragma", "no-cache");
        }
        RequestBody body = null;
        String method = spec.method;
        // A body is sent for any method except GET and HEAD when the spec has one, and always for
        // POST, PUT and PATCH, which okhttp requires to have a body. For example, DELETE without a
        // body sends none, and POST without a body sends an empty one.
        if (!method.equals("GET") && !method.equals("HEAD")
                && (spec.body != null || method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
            // A Content-Type the page set stays as it is; otherwise plain text.
            body = RequestBody.create(spec.body == null ? "" : spec.body,
                    contentType == null ? MediaType.get("text/plain; charset=utf-8") : null);
        }
        // The check above keeps the method and body in a pairing okhttp accepts; otherwise method
        // throws IllegalArgumentException.
        builder.method(method, body);
        return builder.build();
    }

    /** Kind 0: the page's reply for a response: status, status text, final URL, headers and body text. */
    public JSONObject replyFor(HttpResponse response) throws IOException {
        try {
            JSONObject headers = new JSONObject();
            Headers raw = response.headers();
            // Names are lower-cased and repeated values are joined with ", ". For example, two
            // Set-Cookie headers become one string.
            for (String name : raw.names()) {
                List<String> values = raw.values(name);
                headers.put(name.toLowerCase(Locale.ROOT), String.join(", ", values));
            }
            ResponseBody body = response.body;
            return new JSONObject()
                    .put("ok", true)
                    .put("status", response.code)
                    .put("statusTexto", response.message())
                    .put("url", response.okHttpResponse.request().url().toString())
                    .put("cabecalhos", headers)
                    .put("corpo", body == null ? "" : body.string());
        } catch (JSONException e) {
            // Turned into IOException, so onResponse's catch sends it to onFailure.
            throw new IOException(e);
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        // Uses toString when the exception has no message. InterruptedIOException covers okhttp's
        // socket timeouts, and those set tempoEsgotado.
        String message = e.getMessage();
        ((HttpReplyCallback) this.target).complete(errorResponse(message == null ? e.toString() : message, e instanceof InterruptedIOException));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        JSONObject reply;
        try {
            // The reply is built before the response closes. The finally block closes it on both
            // paths, so the body is released even when reading fails.
            reply = ((SyncLock) this.bridgeClient).replyFor(response);
        } catch (IOException e) {
            // A read failure is reported to the page as a failed request instead of being thrown
            // to the caller.
            onFailure(call, e);
            return;
        } finally {
            response.close();
        }
        ((HttpReplyCallback) this.target).complete(reply);
    }
}
