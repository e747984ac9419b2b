/*
 * A plain Dialog pinned to the bottom of the screen at full width. A small Behavior object
 * imitates sheet states by resizing the window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog shown as a sheet at the bottom of the screen. Its behaviour holds the sheet state:
 * 4 collapsed (about half the screen), 3 expanded (the whole content).
 */
public class SheetDialog extends Dialog {
    private final Behavior behavior = new Behavior();

    public SheetDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window starts at content height. The behavior's initial collapsed state is only a
        // field value until setState is called.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Behavior getBehavior() {
        return this.behavior;
    }

    public final class Behavior {
        public static final int STATE_EXPANDED = 3;
        public static final int STATE_COLLAPSED = 4;
        public boolean skipCollapsed;
        public int state = STATE_COLLAPSED;

        /**
         * For example, on a screen 2000 pixels tall, collapsed sets the window height to 1000;
         * expanded returns it to content height.
         */
        public void setState(int state) {
            this.state = state;
            // Collapsed shows about half the screen; expanded lets the content take its full height.
            int height = state == STATE_EXPANDED ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : getContext().getResources().getDisplayMetrics().heightPixels / 2;
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
