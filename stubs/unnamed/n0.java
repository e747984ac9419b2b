// Stand-in for androidx core AccessibilityNodeProviderCompat's framework provider: hands calls to the compat provider.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class n0 extends AccessibilityNodeProvider {
    public final BridgeHandler a;

    public n0(BridgeHandler compat) {
        this.a = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        m0 info = this.a.findTab(virtualViewId);
        return info == null ? null : info.a;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        m0 info = this.a.findTabAt(focus);
        return info == null ? null : info.a;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.a.performAction(virtualViewId, action, arguments);
    }
}
