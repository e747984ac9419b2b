// Stand-in for androidx webkit WebViewFeatureInternal: the WebView features the app checks, each a FeatureFlag.
package unnamed;

public class WebViewFeatureInternal extends FeatureFlag {
    public static final WebViewFeatureInternal WEB_MESSAGE_ARRAY_BUFFER = new WebViewFeatureInternal("WEB_MESSAGE_ARRAY_BUFFER");
    public static final WebViewFeatureInternal MULTI_PROFILE = new WebViewFeatureInternal("MULTI_PROFILE");

    public WebViewFeatureInternal(String name) {
        super(name, name);
    }

    /** The framework itself has none of these features: only the WebView package can. */
    @Override
    public boolean isAvailable() {
        return false;
    }

    /** True when the framework or the WebView package supports this feature. */
    public boolean isSupported() {
        return isAvailable() || isFeatureEnabled();
    }

    public static UnsupportedOperationException getUnsupportedOperationException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
