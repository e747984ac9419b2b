package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Stand-in for androidx's API 34 accessibility helper.
public final class AccessibilityActionApi34 {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
