// Stand-in for the renamed okhttp OkHttpClient (a() = newBuilder, b = dispatcher): wraps okhttp3.OkHttpClient.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient c;
    public final ActivityHolder b;

    public HttpClient() {
        this(new y70());
    }

    public HttpClient(y70 builder) {
        this.c = builder.b.cookieJar(builder.j).build();
        this.b = builder.dispatcher;
    }

    public y70 a() {
        return new y70(c.newBuilder(), b, c.cookieJar());
    }
}
