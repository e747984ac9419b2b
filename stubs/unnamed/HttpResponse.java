// Stand-in for the renamed okhttp Response (r = isSuccessful, e = code, h = body): wraps okhttp3.Response.
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;

public final class HttpResponse implements Closeable {
    public final okhttp3.Response a;
    public final int e;
    public final int code;
    public final ResponseBody h;
    public final ResponseBody body;

    public HttpResponse(okhttp3.Response response) {
        this.a = response;
        this.e = response.code();
        this.code = e;
        okhttp3.ResponseBody raw = response.body();
        okhttp3.MediaType type = raw == null ? null : raw.contentType();
        this.h = raw == null ? null
                : new ParsedTimestamp(type == null ? null : type.toString(), raw.contentLength(), new InputSource(raw.source()));
        this.body = h;
    }

    public boolean r() {
        return a.isSuccessful();
    }

    public boolean isSuccessful() {
        return r();
    }

    public String message() {
        return a.message();
    }

    public Headers headers() {
        return a.headers();
    }

    @Override
    public void close() {
        if (h != null) {
            h.close();
        }
    }
}
