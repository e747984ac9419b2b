// Stand-in for the renamed okhttp OkHttpClient.Builder (a = timeout, j = cookie jar): wraps OkHttpClient.Builder.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class y70 {
    public final OkHttpClient.Builder b;
    public ActivityHolder dispatcher;
    public CookieJar j;

    public y70() {
        this(new OkHttpClient.Builder(), new ActivityHolder(), CookieJar.NO_COOKIES);
    }

    y70(OkHttpClient.Builder builder, ActivityHolder dispatcher, CookieJar jar) {
        this.b = builder;
        this.dispatcher = dispatcher;
        this.j = jar;
    }

    // The whole call and each read must finish within the timeout.
    public y70 a(long timeout, TimeUnit unit) {
        b.callTimeout(timeout, unit);
        b.readTimeout(timeout, unit);
        return this;
    }
}
