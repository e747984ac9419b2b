// Stand-in for the renamed okhttp ResponseBody: length, type and source, read once.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public abstract class ResponseBody implements Closeable {

    // content length, -1 when unknown
    public abstract long getMillis();

    // content type, null when absent
    public abstract MediaType getZone();

    public abstract InputSource getSource();

    // bytes(); Kotlin-style: I/O errors leave unchecked.
    public final byte[] q() {
        try (InputSource source = getSource()) {
            return source.readByteArray();
        } catch (IOException e) {
            throw IoUtils.sneaky(e);
        }
    }

    public final String string() {
        MediaType type = getZone();
        try (InputSource source = getSource()) {
            return source.readString(type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw IoUtils.sneaky(e);
        }
    }

    @Override
    public void close() {
        try {
            getSource().close();
        } catch (IOException ignored) {
        }
    }
}
