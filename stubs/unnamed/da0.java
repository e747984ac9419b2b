// Stand-in for the renamed okhttp Platform: a = the platform, g() = the call site kept to report a body never closed.
package unnamed;

public final class da0 {
    public static final da0 a = new da0();

    private da0() {}

    public Object g() {
        return new Throwable("response.body().close()");
    }
}
