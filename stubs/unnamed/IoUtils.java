// Stand-in for the renamed okhttp media type parser.
package unnamed;

public final class IoUtils {
    private IoUtils() {}

    // Throws IllegalArgumentException when the text is no media type.
    public static MediaType toMediaType(String text) {
        return new MediaType(okhttp3.MediaType.get(text));
    }

    // Kotlin-style: checked errors (I/O, close) leave methods that declare none.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
