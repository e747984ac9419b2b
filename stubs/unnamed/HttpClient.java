// Stand-in for okhttp's OkHttpClient with this app's dispatcher (an ActivityHolder): wraps okhttp3.OkHttpClient.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient okHttpClient;
    public final ActivityHolder dispatcher;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    public HttpClient(HttpClientBuilder builder) {
        this.okHttpClient = builder.builder.cookieJar(builder.cookieJar).build();
        this.dispatcher = builder.dispatcher;
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(okHttpClient.newBuilder(), dispatcher, okHttpClient.cookieJar());
    }
}
