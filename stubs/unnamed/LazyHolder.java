package unnamed;

import java.util.Arrays;
import java.util.HashSet;

// Stand-in for androidx webkit's ApiFeature.LAZY_HOLDER: the feature names the WebView package supports, read once.
public final class LazyHolder {
    public static final HashSet<String> WEBVIEW_APK_FEATURES = new HashSet<>(Arrays.asList(WebViewGlueCommunicator.factory.getWebViewFeatures()));
}
