/*
 * One method that encodes a value into a writer and may throw IOException.
 */
package unnamed;

import java.io.IOException;

// Stand-in for the encoders library's value encoder: writes a value to a writer.
public interface ThrowingBiConsumer {
    void write(Object value, Object writer) throws IOException;
}
