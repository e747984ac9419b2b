// Stand-in for kotlin.text's toIntOrNull (base 10).
package unnamed;

public final class StringNumbers {
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
