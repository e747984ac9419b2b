// Stand-in for okhttp's ResponseBody: length, type and source, read once; I/O errors leave unchecked, as from Kotlin.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {

    // -1 when unknown
    public abstract long contentLength();

    // null when absent
    public abstract MediaType contentType();

    public abstract BufferedSource source();

    public final byte[] bytes() {
        try (BufferedSource source = source()) {
            return source.readByteArray();
        } catch (IOException e) {
            throw IoUtils.sneaky(e);
        }
    }

    public final String string() {
        MediaType type = contentType();
        try (BufferedSource source = source()) {
            // Unlike okhttp, a leading byte-order mark does not choose the charset here.
            return source.readString(type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw IoUtils.sneaky(e);
        }
    }

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }
}
