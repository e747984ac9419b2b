/*
 * Feature flags register themselves in one shared static set when constructed and report whether
 * their key is listed among the lazily loaded WebView APK features.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements ConditionallySupportedFeature {
    public static final HashSet registry = new HashSet();
    public final String name;
    public final String key;

    public abstract boolean isAvailable();

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        registry.add(this);
    }

    public boolean isFeatureEnabled() {
        HashSet hashSet = LazyHolder.WEBVIEW_APK_FEATURES;
        String str = this.key;
        // On eng or userdebug builds a dev variant also counts, so key "x" is enabled when the set
        // holds "x:dev".
        return hashSet.contains(str) || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && hashSet.contains(str.concat(":dev")));
    }
}
