// Stand-in for androidx CoordinatorLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BridgeHandler;
import unnamed.HierarchyForwarder;
import unnamed.WindowInsetsCompat;

// A frame-like layout whose children carry behaviours, with window insets applied through
// BridgeHandler.onApplyWindowInsets and hierarchy events forwarded by HierarchyForwarder.
public class CoordinatorLayout extends ViewGroup {
    // The hooks the layout calls for a child; each does nothing unless a behaviour overrides it.
    public abstract static class Behavior {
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

    // Frame params (gravity, margins) plus the child's behaviour.
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * androidx's LayoutParams extend MarginLayoutParams and keep their own gravity; these
         * borrow FrameLayout's.
         */
        public Behavior behavior;
        public boolean behaviorChanged;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    public ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;
    // The last insets applied, and whether they have a top inset.
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;
    private View touchChild;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(new HierarchyForwarder(this));
        // Set whatever fitsSystemWindows is; androidx installs its insets listener only when the
        // layout fits system windows.
        BridgeHandler insetsListener = new BridgeHandler(0, (Object) this);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.onApplyWindowInsets(view, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        this.mOnHierarchyChangeListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // In androidx, type 0 is the pre-draw event, sent from a pre-draw listener rather than on
        // each added child.
        onChildViewsChanged(0);
    }

    // Tells every child's behaviour that the children changed (0 added, 2 removed).
    public void onChildViewsChanged(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            // Every child with a behaviour is told, unlike androidx, which calls
            // onDependentViewChanged only for children whose behaviour depends on the changed
            // view.
            if (behavior != null) {
                behavior.onDependentViewChanged(this, child, type);
            }
        }
    }

    // The space a child may use: the padding, plus the system insets for a child that does not
    // fit them itself while this layout does.
    private void childBounds(View child, Rect out) {
        out.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mLastInsets != null && getFitsSystemWindows() && !child.getFitsSystemWindows()) {
            out.left += mLastInsets.getSystemWindowInsetLeft();
            out.top += mLastInsets.getSystemWindowInsetTop();
            out.right -= mLastInsets.getSystemWindowInsetRight();
            out.bottom -= mLastInsets.getSystemWindowInsetBottom();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int insetsH = 0;
            int insetsV = 0;
            if (mLastInsets != null && getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                insetsH = mLastInsets.getSystemWindowInsetLeft() + mLastInsets.getSystemWindowInsetRight();
                insetsV = mLastInsets.getSystemWindowInsetTop() + mLastInsets.getSystemWindowInsetBottom();
            }
            measureChildWithMargins(child, widthMeasureSpec, insetsH, heightMeasureSpec, insetsV);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insetsH);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insetsV);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect bounds = new Rect();
        Rect frame = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            childBounds(child, bounds);
            bounds.left += lp.leftMargin;
            bounds.top += lp.topMargin;
            bounds.right -= lp.rightMargin;
            bounds.bottom -= lp.bottomMargin;
            int gravity = lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), bounds, frame, getLayoutDirection());
            child.layout(frame.left, frame.top, frame.right, frame.bottom);
            // The child is always placed first; in androidx, a behaviour's onLayoutChild that
            // returns true replaces the default placement.
            if (lp.behavior != null) {
                lp.behavior.onLayoutChild(this, child);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchChild = null;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            // Only the behaviours of children under the point are asked; androidx offers the event
            // to each behaviour from the top down, whatever its position.
            if (behavior != null && isPointInChildBounds(child, (int) event.getX(), (int) event.getY())
                    && behavior.onInterceptTouchEvent(this, child, event)) {
                touchChild = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchChild == null) {
            return super.onTouchEvent(event);
        }
        View child = touchChild;
        Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchChild = null;
        }
        return behavior != null && behavior.onTouchEvent(this, child, event);
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        Rect hit = new Rect();
        child.getHitRect(hit);
        return hit.contains(x, y);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }
}
