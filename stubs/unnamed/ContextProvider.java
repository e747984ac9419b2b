// Stand-in for the renamed okhttp Request.Builder (u = url, g = build): wraps okhttp3.Request.Builder.
package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ContextProvider {
    public final Request.Builder a = new Request.Builder();

    public ContextProvider u(String url) {
        a.url(url);
        return this;
    }

    public ContextProvider url(String url) {
        return u(url);
    }

    public ContextProvider url(cx url) {
        a.url(url.a);
        return this;
    }

    // Throws IllegalArgumentException on a bad header name or value.
    public ContextProvider header(String name, String value) {
        a.header(name, value);
        return this;
    }

    public ContextProvider method(String method, RequestBody body) {
        a.method(method, body);
        return this;
    }

    public HttpRequest g() {
        return new HttpRequest(a.build());
    }

    public HttpRequest build() {
        return g();
    }
}
