// Stand-in for androidx webkit WebViewFeatureInternal: the WebView features the app checks, each a FeatureFlag.
package unnamed;

public class tr0 extends FeatureFlag {
    public static final tr0 a = new tr0("WEB_MESSAGE_ARRAY_BUFFER");
    public static final tr0 g = new tr0("MULTI_PROFILE");

    public tr0(String name) {
        super(name, name);
    }

    /** The framework itself has none of these features: only the WebView package can. */
    @Override
    public boolean isAvailable() {
        return false;
    }

    /** True when the framework or the WebView package supports this feature. */
    public boolean b() {
        return isAvailable() || isFeatureEnabled();
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
