// Stand-in for kotlin.text's String.take(n).
package unnamed;

public final class StringsKt___StringsKt {
    public static String take(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }
}
