// Stand-in for the renamed okio BufferedSource that a response body reads from: wraps okio.BufferedSource.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public final class InputSource implements Closeable {
    public final okio.BufferedSource a;

    public InputSource(okio.BufferedSource source) {
        this.a = source;
    }

    public byte[] readByteArray() throws IOException {
        return a.readByteArray();
    }

    public String readString(Charset charset) throws IOException {
        return a.readString(charset);
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
