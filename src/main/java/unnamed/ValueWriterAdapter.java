package unnamed;

import java.io.IOException;

/**
 * Writes a String (kind 0) or a Boolean (any other kind) to the given writer.
 */
public final class ValueWriterAdapter implements ThrowingBiConsumer {
    public final int kind;

    public ValueWriterAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // Kind is fixed at construction; only 0 expects a String, and every other kind casts the
        // value to Boolean.
        switch (this.kind) {
            case 0:
                ((ValueWriter) obj2).writeString((String) obj);
                return;
            default:
                ((ValueWriter) obj2).writeBoolean((Boolean) obj);
                return;
        }
    }
}
