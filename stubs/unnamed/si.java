// Stand-in for the renamed okhttp CookieJar holder: a = the jar that keeps no cookies.
package unnamed;

import okhttp3.CookieJar;

public final class si {
    public static final CookieJar a = CookieJar.NO_COOKIES;

    private si() {}
}
