// Stand-in for okhttp's Response: wraps okhttp3.Response; its body is read through ParsedTimestamp.
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;

public final class HttpResponse implements Closeable {
    public final okhttp3.Response okHttpResponse;
    public final int code;
    public final ResponseBody body;

    public HttpResponse(okhttp3.Response response) {
        this.okHttpResponse = response;
        this.code = response.code();
        okhttp3.ResponseBody raw = response.body();
        okhttp3.MediaType type = raw == null ? null : raw.contentType();
        this.body = raw == null ? null
                : new ParsedTimestamp(type == null ? null : type.toString(), raw.contentLength(), raw.source());
    }

    public boolean isSuccessful() {
        return okHttpResponse.isSuccessful();
    }

    public String message() {
        return okHttpResponse.message();
    }

    public Headers headers() {
        return okHttpResponse.headers();
    }

    @Override
    public void close() {
        // A missing body is skipped here; okhttp's Response.close throws IllegalStateException
        // instead.
        if (body != null) {
            body.close();
        }
    }
}
