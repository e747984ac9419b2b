// Stand-in for the renamed okhttp HttpUrl.Builder: c(base, text) parses, a() builds.
package unnamed;

import okhttp3.HttpUrl;

public final class bx {
    private HttpUrl url;

    // The only caller passes no base. Throws IllegalArgumentException when the text is no http(s) URL.
    public bx c(cx base, String input) {
        this.url = HttpUrl.get(input);
        return this;
    }

    public cx a() {
        return new cx(url);
    }
}
