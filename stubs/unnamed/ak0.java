package unnamed;

// Stand-in for the renamed Kotlin strings helper: b0 is endsWith.
public final class ak0 {
    public static boolean b0(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
