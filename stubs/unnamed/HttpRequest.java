// Stand-in for the renamed okhttp Request: b = url; wraps okhttp3.Request.
package unnamed;

public final class HttpRequest {
    public final okhttp3.Request a;
    public final cx b;

    public HttpRequest(okhttp3.Request request) {
        this.a = request;
        this.b = new cx(request.url());
    }
}
