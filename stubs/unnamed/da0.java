// Stand-in for the renamed okhttp Platform: a = the platform, g() = a call-site marker (okhttp reports unclosed bodies with it; nothing does here).
package unnamed;

public final class da0 {
    public static final da0 a = new da0();

    private da0() {}

    public Object g() {
        return new Throwable("response.body().close()");
    }
}
