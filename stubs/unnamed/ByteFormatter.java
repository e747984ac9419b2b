// Stand-in for the lambdas that write a byte as two lower-case hex digits (kind 1: digest, kind 2: iv; both the same).
package unnamed;

public final class ByteFormatter implements SingleArgFunction {
    public ByteFormatter(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
