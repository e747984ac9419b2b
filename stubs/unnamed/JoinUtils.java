// Stand-in for kotlin's joinToString on an Iterable (prefix given or "", no postfix, no limit).
package unnamed;

public final class JoinUtils {
    public static String joinToString(Iterable items, String separator, String prefix, int defaultsMask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(item);
        }
        return builder.toString();
    }
}
