// Stand-in for androidx CoordinatorLayout.LayoutParams (was wi).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Frame params (gravity, margins) plus the child's behaviour.
public class BehaviorLayoutParams extends FrameLayout.LayoutParams {
    public CoordinatorBehavior behavior;
    public boolean behaviorChanged;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }

    public BehaviorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
