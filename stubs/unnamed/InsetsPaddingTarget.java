// Stand-in for a material view that keeps clear of the system window insets.
package unnamed;

import android.view.View;

// Pads its view by the left, right and bottom system insets that BridgeHandler kind 4 copies into
// extraLeftInset, extraRightInset and extraBottomInset.
public final class InsetsPaddingTarget {
    public final View view;
    public final int left;
    public final int right;
    public final int bottom;
    public int extraLeftInset;
    public int extraRightInset;
    public int extraBottomInset;

    public InsetsPaddingTarget(View view) {
        this.view = view;
        this.left = view.getPaddingLeft();
        this.right = view.getPaddingRight();
        this.bottom = view.getPaddingBottom();
    }

    public void updatePadding() {
        view.setPadding(left + extraLeftInset, view.getPaddingTop(), right + extraRightInset, bottom + extraBottomInset);
    }
}
