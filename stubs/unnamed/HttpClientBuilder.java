// Stand-in for okhttp's OkHttpClient.Builder with this app's dispatcher and cookie jar: wraps OkHttpClient.Builder.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder;
    public ActivityHolder dispatcher;
    public CookieJar cookieJar;

    public HttpClientBuilder() {
        this(new OkHttpClient.Builder(), new ActivityHolder(), CookieJar.NO_COOKIES);
    }

    HttpClientBuilder(OkHttpClient.Builder builder, ActivityHolder dispatcher, CookieJar jar) {
        this.builder = builder;
        this.dispatcher = dispatcher;
        this.cookieJar = jar;
    }

    // The whole call and each read must finish within the timeout.
    public HttpClientBuilder timeout(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        return this;
    }
}
