// Stand-in for androidx core AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19: the framework provider that hands calls to the compat provider.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityNodeProviderApi19 extends AccessibilityNodeProvider {
    public final BridgeHandler mCompat;

    public AccessibilityNodeProviderApi19(BridgeHandler compat) {
        this.mCompat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.mCompat.findTab(virtualViewId);
        return info == null ? null : info.mInfo;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = this.mCompat.findTabAt(focus);
        return info == null ? null : info.mInfo;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.mCompat.performAction(virtualViewId, action, arguments);
    }
}
