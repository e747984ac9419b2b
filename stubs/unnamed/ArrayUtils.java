// Stand-in for kotlin's ByteArray.joinToString("", transform).
package unnamed;

public final class ArrayUtils {
    public static String joinToString(byte[] bytes, SingleArgFunction transform) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append((CharSequence) transform.invoke(b));
        }
        return builder.toString();
    }
}
