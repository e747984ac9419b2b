// Stand-in for the compiler's outlined hash and concat helpers.
package unnamed;

public final class HashUtils {
    // One step of a data class hash: (hash + value's hash) * multiplier.
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
