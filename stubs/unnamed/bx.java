// Stand-in for the renamed okhttp HttpUrl.Builder: c(base, text) parses, a() builds.
package unnamed;

import okhttp3.HttpUrl;

public final class bx {
    private HttpUrl url;

    // Throws IllegalArgumentException when the text is no http(s) URL.
    public bx c(cx base, String input) {
        HttpUrl parsed = base == null ? HttpUrl.get(input) : base.a.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.url = parsed;
        return this;
    }

    public cx a() {
        return new cx(url);
    }
}
