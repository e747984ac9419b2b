// Stand-in for appcompat AlertController.RecycleListView.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// A ListView with the paddings it takes when the dialog has no title or no buttons.
public class AlertController$RecycleListView extends ListView {
    public int mPaddingTopNoTitle;
    public int mPaddingBottomNoButtons;

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mPaddingTopNoTitle = getPaddingTop();
        this.mPaddingBottomNoButtons = getPaddingBottom();
    }
}
