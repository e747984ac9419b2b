/*
 * Input stream wrapper that stops returning bytes once 1,048,577 have been read or skipped,
 * counting down in remaining. mark saves the count so that reset can restore it together with the
 * underlying stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Equals 1024 * 1024 + 1. Each successful read or skip lowers it, and at 0 every read returns
     * -1.
     */
    public long remaining = 1048577L;
    public long markedRemaining = -1L;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        // Capped by remaining, so the cast never sees more than the limit.
        return (int) Math.min(this.in.available(), remaining);
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0L) {
            return -1;
        }
        int result = this.in.read();
        if (result != -1) {
            remaining--;
        }
        return result;
    }

    @Override
    public synchronized void mark(int readlimit) {
        this.in.mark(readlimit);
        markedRemaining = remaining;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // A value of -1 means mark was never called on this wrapper.
        if (markedRemaining == -1L) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        remaining = markedRemaining;
    }

    @Override
    public long skip(long n) throws IOException {
        // The underlying skip is never asked for more than remaining, and the count drops only by
        // what was actually skipped.
        long skipped = this.in.skip(Math.min(n, remaining));
        remaining -= skipped;
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (remaining == 0L) {
            return -1;
        }
        // Shrinks the request so a read cannot cross the limit. For example, count 4096 with
        // remaining 100 asks for only 100 bytes.
        count = (int) Math.min(count, remaining);
        int bytesRead = this.in.read(buffer, offset, count);
        if (bytesRead != -1) {
            remaining -= bytesRead;
        }
        return bytesRead;
    }
}
