/*
 * Two chaining writes, one for a string and one for a boolean.
 */
package unnamed;

import java.io.IOException;

// Stand-in for the encoders library's value encoder context.
public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
