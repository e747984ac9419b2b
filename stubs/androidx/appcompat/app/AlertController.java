// Stand-in for appcompat AlertController; only its RecycleListView is used.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlertController {
    // A ListView with the paddings it takes when the dialog has no title or no buttons.
    public static class RecycleListView extends ListView {
        public int mPaddingTopNoTitle;
        public int mPaddingBottomNoButtons;

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Copied paddings here; appcompat reads attributes, defaulting to -1.
            this.mPaddingTopNoTitle = getPaddingTop();
            this.mPaddingBottomNoButtons = getPaddingBottom();
        }
    }
}
