// Stand-in for the renamed okhttp HttpUrl: d = host, i = https; wraps okhttp3.HttpUrl.
package unnamed;

import okhttp3.HttpUrl;

public final class cx {
    public final HttpUrl a;
    public final String d;
    public final boolean i;

    public cx(HttpUrl url) {
        this.a = url;
        this.d = url.host();
        this.i = url.isHttps();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
