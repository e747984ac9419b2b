// Stand-in for androidx NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// A platform ScrollView (its executeKeyEvent included).
public class NestedScrollView extends ScrollView {
    /**
     * androidx's extends FrameLayout, with nested scrolling.
     */
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
