// Stand-in for androidx CoordinatorLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BehaviorLayoutParams;
import unnamed.BridgeHandler;
import unnamed.CoordinatorBehavior;
import unnamed.HierarchyForwarder;
import unnamed.WindowInsetsCompat;

// A frame-like layout whose children carry behaviours, with window insets applied through
// BridgeHandler.onApplyWindowInsets and hierarchy events forwarded by HierarchyForwarder.
public class CoordinatorLayout extends ViewGroup {
    public ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;
    // The last insets applied, and whether they have a top inset.
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;
    private View touchChild;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(new HierarchyForwarder(this));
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
        onChildViewsChanged(0);
    }

    // Tells every child's behaviour that the children changed (0 added, 2 removed).
    public void onChildViewsChanged(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CoordinatorBehavior behavior = ((BehaviorLayoutParams) child.getLayoutParams()).behavior;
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
            BehaviorLayoutParams lp = (BehaviorLayoutParams) child.getLayoutParams();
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
            BehaviorLayoutParams lp = (BehaviorLayoutParams) child.getLayoutParams();
            childBounds(child, bounds);
            bounds.left += lp.leftMargin;
            bounds.top += lp.topMargin;
            bounds.right -= lp.rightMargin;
            bounds.bottom -= lp.bottomMargin;
            int gravity = lp.gravity == BehaviorLayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), bounds, frame, getLayoutDirection());
            child.layout(frame.left, frame.top, frame.right, frame.bottom);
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
            CoordinatorBehavior behavior = ((BehaviorLayoutParams) child.getLayoutParams()).behavior;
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
        CoordinatorBehavior behavior = ((BehaviorLayoutParams) child.getLayoutParams()).behavior;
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
        return p instanceof BehaviorLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new BehaviorLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new BehaviorLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams ? new BehaviorLayoutParams((ViewGroup.MarginLayoutParams) p) : new BehaviorLayoutParams(p);
    }
}
