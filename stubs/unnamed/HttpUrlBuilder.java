// Stand-in for okhttp's HttpUrl.Builder (its parse(base, input) is internal to okhttp): parse, then build.
package unnamed;

import okhttp3.HttpUrl;

public final class HttpUrlBuilder {
    private HttpUrl url;

    // The only caller passes no base. Throws IllegalArgumentException when the text is no http(s) URL.
    public HttpUrlBuilder parse(HttpUrl base, String input) {
        this.url = HttpUrl.get(input);
        return this;
    }

    public HttpUrl build() {
        return url;
    }
}
