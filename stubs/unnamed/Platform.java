// Stand-in for okhttp's Platform: get() = the platform, getStackTraceForCloseable() = a call-site marker
// (okhttp reports unclosed bodies with it; nothing does here).
package unnamed;

public final class Platform {
    private static final Platform PLATFORM = new Platform();

    private Platform() {}

    public static Platform get() {
        return PLATFORM;
    }

    public Object getStackTraceForCloseable() {
        return new Throwable("response.body().close()");
    }
}
