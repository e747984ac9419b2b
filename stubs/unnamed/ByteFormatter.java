// Stand-in for the lambdas that write a byte as two lower-case hex digits (kind 1: digest, kind 2: iv; both the same).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ByteFormatter implements Function1<Byte, String> {
    public ByteFormatter(int kind) {
    }

    @Override
    public String invoke(Byte value) {
        return String.format("%02x", value);
    }
}
