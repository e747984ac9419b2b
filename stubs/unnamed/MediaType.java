// Stand-in for the renamed okhttp MediaType: wraps okhttp3.MediaType.
package unnamed;

import java.nio.charset.Charset;

public final class MediaType {
    public final okhttp3.MediaType a;

    public MediaType(okhttp3.MediaType type) {
        this.a = type;
    }

    public Charset charset(Charset fallback) {
        return a.charset(fallback);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
