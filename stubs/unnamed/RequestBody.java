// Stand-in for the renamed okhttp RequestBody: wraps okhttp3.RequestBody.
package unnamed;

public final class RequestBody {
    public final okhttp3.RequestBody a;

    public RequestBody(okhttp3.RequestBody body) {
        this.a = body;
    }
}
