// Stand-in for kotlin.text's String.replace(old, new).
package unnamed;

public final class StringsJvm {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
