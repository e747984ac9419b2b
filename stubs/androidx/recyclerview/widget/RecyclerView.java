// Stand-in for androidx RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.ChildPositions;

// An adapter's items placed by a layout manager, with view holders reused, scroll listeners
// and drag scrolling.
public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.dataChanged = true;
                owner.requestLayout();
            }
        }

    }

    // Places the adapter's items in its RecyclerView, whose size is mWidth by mHeight (-1 while not known).
    public abstract static class LayoutManager {
        public RecyclerView mRecyclerView;
        public int mWidth;
        public int mHeight;

        // Lays out the items that show at the current scroll.
        public abstract void fill(RecyclerView recyclerView);

        // Scrolls by up to dx/dy pixels and returns the pixels scrolled along its axis.
        public abstract int scrollBy(int dx, int dy);

        public abstract void scrollToPosition(int position);

        public abstract boolean isHorizontal();

        public int getPaddingRight() {
            return mRecyclerView.getPaddingRight();
        }

        public int getPaddingLeft() {
            return mRecyclerView.getPaddingLeft();
        }

        public View getChildAt(int index) {
            return mRecyclerView.getChildAt(index);
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public int getPosition(View child) {
            return ChildPositions.position(child);
        }
    }

    // The child's view holder and its decoration insets.
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder mViewHolder;
        public final Rect mDecorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // Both hooks are optional.
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

    }

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    public boolean dataChanged;
    private int scrollState;
    private boolean scrolledPending;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public RecyclerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        removeAllViews();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        dataChanged = true;
        scrolledPending = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        removeAllViews();
        this.layout = layoutManager;
        // Passing null throws here, while RecyclerView accepts null to detach the current layout
        // manager.
        layoutManager.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // A holder bound to position: the given one, else one from the pool, else a new one.
    public ViewHolder obtainHolder(int position, ViewHolder holder) {
        int viewType = adapter.getItemViewType(position);
        if (holder == null || holder.viewType != viewType) {
            ArrayList<ViewHolder> free = pool.get(viewType);
            holder = free != null && !free.isEmpty() ? free.remove(free.size() - 1) : adapter.onCreateViewHolder(this, viewType);
            holder.viewType = viewType;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams own = params == null ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
            own.mViewHolder = holder;
            holder.itemView.setLayoutParams(own);
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public void attachInLayout(View child, LayoutParams params) {
        addViewInLayout(child, -1, params, true);
    }

    public void recycle(ViewHolder holder) {
        ArrayList<ViewHolder> free = pool.get(holder.viewType);
        if (free == null) {
            free = new ArrayList<>();
            pool.put(holder.viewType, free);
        }
        holder.position = -1;
        // The pool grows without limit, while RecyclerView's pool keeps at most five holders per
        // view type by default and drops the rest.
        free.add(holder);
    }

    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
            scrolledPending = true;
            requestLayout();
        }
    }

    // Scrolls straight to the position, reporting the settling and the distance scrolled.
    public void smoothScrollToPosition(int position) {
        // Jumps in a single scrollBy call and reports SETTLING then IDLE back to back within this
        // call, unlike RecyclerView, which animates the scroll over frames and reports IDLE only
        // when the animation ends.
        if (layout == null || getChildCount() == 0) {
            scrollToPosition(position);
            return;
        }
        int from = ChildPositions.position(getChildAt(0));
        View first = getChildAt(0);
        int extent = layout.isHorizontal() ? first.getWidth() : first.getHeight();
        int delta = (position - from) * extent - (layout.isHorizontal() ? getPaddingLeft() - first.getLeft() : getPaddingTop() - first.getTop());
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(layout.isHorizontal() ? delta : 0, layout.isHorizontal() ? 0 : delta);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) {
            return;
        }
        int scrolled = layout.scrollBy(x, y);
        if (scrolled != 0) {
            dispatchOnScrolled(layout.isHorizontal() ? scrolled : 0, layout.isHorizontal() ? 0 : scrolled);
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (layout != null && adapter != null && (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY || MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY)) {
            layout.mWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? -1 : width;
            layout.mHeight = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? -1 : height;
            layout.fill(this);
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                maxWidth = Math.max(maxWidth, getChildAt(i).getMeasuredWidth());
                maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
            }
            width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthSpec);
            height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null || adapter == null) {
            return;
        }
        layout.mWidth = r - l;
        layout.mHeight = b - t;
        layout.fill(this);
        if (scrolledPending) {
            scrolledPending = false;
            dispatchOnScrolled(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) && scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleDrag(event);
        // Claims every touch even with no layout manager, while RecyclerView returns false in that
        // case.
        return true;
    }

    private boolean handleDrag(MotionEvent event) {
        if (layout == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = layout.isHorizontal() ? event.getX() - downX : event.getY() - downY;
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                // Lift and cancel both go straight to IDLE with no fling, unlike RecyclerView,
                // which flings on lift with the finger's velocity and reports SETTLING until the
                // fling stops.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(new ViewGroup.MarginLayoutParams(getContext(), attrs));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
