/*
 * Immutable pair: the switch's initial state and the listener attached to it.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Trailing switch of a menu item: its state when the menu opens and what a toggle does.
 */
public final class CheckableItem {
    public final boolean checked;
    public final CompoundButton.OnCheckedChangeListener onToggle;

    public CheckableItem(boolean checked, CompoundButton.OnCheckedChangeListener onToggle) {
        this.checked = checked;
        this.onToggle = onToggle;
    }
}
