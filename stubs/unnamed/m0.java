// Stand-in for androidx core AccessibilityNodeInfoCompat: wraps a framework node info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class m0 {
    public final AccessibilityNodeInfo a;

    public m0(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
