// Stand-in for com.google.android.gms.common.internal.Preconditions: the non-empty check of the Firebase options.
package unnamed;

public final class Preconditions {
    // Requires a non-empty string, else fails with the given message.
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
