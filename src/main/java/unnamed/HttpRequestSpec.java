/*
 * Immutable request description: all fields are final and set once, and the headers map is kept as
 * the reference the caller passes in.
 */
package unnamed;

import java.util.Map;

import okhttp3.HttpUrl;

/** A page's "http" request once checked: method, URL, kept headers, body and options. */
public final class HttpRequestSpec {
    public final String method;
    public final HttpUrl url;
    public final Map<String, String> headers;
    public final String body;
    /**
     * A timeout in milliseconds, carried as given; nothing here checks its range.
     */
    public final long timeoutMs;
    public final boolean anonymous;
    public final boolean noCache;

    public HttpRequestSpec(String method, HttpUrl url, Map<String, String> headers, String body, long timeoutMs, boolean anonymous, boolean noCache) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.timeoutMs = timeoutMs;
        this.anonymous = anonymous;
        this.noCache = noCache;
    }
}
