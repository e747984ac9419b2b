// Stand-in for androidx webkit WebViewFeatureInternal: the WebView features the app checks.
package unnamed;

import java.util.Arrays;

public class tr0 {
    public static final tr0 a = new tr0("WEB_MESSAGE_ARRAY_BUFFER");
    public static final tr0 g = new tr0("MULTI_PROFILE");

    public final String name;

    public tr0(String name) {
        this.name = name;
    }

    /** True when the WebView package lists this feature. */
    public boolean b() {
        return Arrays.asList(vr0.a.c()).contains(this.name);
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
