// Kotlin-style rethrow: lets a checked error (I/O, close) leave a method that declares none.
package unnamed;

public final class IoUtils {
    private IoUtils() {}

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
