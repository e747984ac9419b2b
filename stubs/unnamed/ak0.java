// Stand-in for the renamed Kotlin strings helper.
package unnamed;

// b0 is endsWith.
public final class ak0 {
    public static boolean b0(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
