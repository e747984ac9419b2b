package unnamed;

import java.util.Arrays;
import java.util.HashSet;

// Stand-in for androidx webkit's feature holder: the feature names the WebView package supports, read once.
public final class DebugFlags {
    public static final HashSet<String> enabled = new HashSet<>(Arrays.asList(WebViewGlueCommunicator.factory.getWebViewFeatures()));
}
