// Stand-in for androidx CoordinatorLayout.Behavior.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// The hooks the layout calls for a child; each does nothing unless a behaviour overrides it.
public abstract class CoordinatorBehavior {
    // Called when the behaviour is replaced in its child's layout params.
    public void onDetach() {
    }

    // Called after the layout has placed the child.
    public void onLayoutChild(CoordinatorLayout parent, View child) {
    }

    // Called when a sibling was added (type 0) or removed (type 2).
    public void onDependentViewChanged(CoordinatorLayout parent, View child, int type) {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }
}
