// Stand-in for androidx LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

// Items of one size in a row or column, scrolled by a pixel offset.
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public final int orientation;
    public int scroll;
    private int extent;
    private int pendingPosition = -1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; androidx lays the items out from the end when it is true.
        this.orientation = orientation;
    }

    @Override
    public boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    private int viewport() {
        return isHorizontal() ? mWidth - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight() : mHeight - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
    }

    private int itemCount() {
        return mRecyclerView.getAdapter() == null ? 0 : mRecyclerView.getAdapter().getItemCount();
    }

    private void clampScroll() {
        // Every item is taken to be as long as the first visible one; androidx measures and
        // scrolls by each item's own size.
        int itemExtent = extent > 0 ? extent : Math.max(viewport(), 1);
        scroll = Math.max(0, Math.min(scroll, itemCount() * itemExtent - viewport()));
    }

    // available < 0: the RecyclerView's size on that axis is not known yet.
    private static int childSpec(int size, int available) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (available < 0) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(available, 0), View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.max(available, 0), View.MeasureSpec.AT_MOST);
    }

    @Override
    public void fill(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        HashMap<Integer, RecyclerView.ViewHolder> attached = new HashMap<>();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = ((RecyclerView.LayoutParams) mRecyclerView.getChildAt(i).getLayoutParams()).mViewHolder;
            attached.put(holder.position, holder);
        }
        mRecyclerView.removeAllViewsInLayout();
        int count = itemCount();
        int view = viewport();
        int cross = isHorizontal() ? mHeight : mWidth;
        int crossAvailable = cross < 0 ? -1 : cross - (isHorizontal() ? mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom() : mRecyclerView.getPaddingLeft() + mRecyclerView.getPaddingRight());
        if (pendingPosition >= 0 && view > 0) {
            scroll = pendingPosition * (extent > 0 ? extent : view);
            pendingPosition = -1;
        }
        clampScroll();
        int itemExtent = extent > 0 ? extent : Math.max(view, 1);
        int position = scroll / itemExtent;
        int offset = -(scroll % itemExtent);
        while (position < count && offset < Math.max(view, 1)) {
            RecyclerView.ViewHolder holder = attached.remove(position);
            if (holder == null || mRecyclerView.dataChanged) {
                holder = mRecyclerView.obtainHolder(position, holder);
            }
            View child = holder.itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            mRecyclerView.attachInLayout(child, params);
            int mainSize = isHorizontal() ? params.width : params.height;
            int crossSize = isHorizontal() ? params.height : params.width;
            int mainSpec = childSpec(mainSize, view);
            int crossSpec = childSpec(crossSize, crossAvailable);
            child.measure(isHorizontal() ? mainSpec : crossSpec, isHorizontal() ? crossSpec : mainSpec);
            int main = isHorizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (position == scroll / itemExtent && main > 0 && main != extent) {
                extent = main;
            }
            int left = mRecyclerView.getPaddingLeft() + (isHorizontal() ? offset : 0);
            int top = mRecyclerView.getPaddingTop() + (isHorizontal() ? 0 : offset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            offset += Math.max(main, 1);
            position++;
        }
        for (RecyclerView.ViewHolder unused : attached.values()) {
            mRecyclerView.recycle(unused);
        }
        mRecyclerView.dataChanged = false;
    }

    @Override
    public int scrollBy(int dx, int dy) {
        int before = scroll;
        // One method serves both axes, reading dx or dy by orientation; androidx has
        // scrollHorizontallyBy and scrollVerticallyBy.
        scroll += isHorizontal() ? dx : dy;
        clampScroll();
        int scrolled = scroll - before;
        if (scrolled != 0) {
            fill(mRecyclerView);
        }
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        // Only records the position for the next fill; androidx also requests a layout.
        pendingPosition = position;
    }

    // The first child from index from (inclusive) to to (exclusive) that shows, completely if asked.
    public View findOneVisibleChild(int from, int to, boolean completelyVisible) {
        int start = isHorizontal() ? mRecyclerView.getPaddingLeft() : mRecyclerView.getPaddingTop();
        int end = isHorizontal() ? mWidth - mRecyclerView.getPaddingRight() : mHeight - mRecyclerView.getPaddingBottom();
        int step = to > from ? 1 : -1;
        for (int i = from; i != to; i += step) {
            View child = mRecyclerView.getChildAt(i);
            int childStart = isHorizontal() ? child.getLeft() : child.getTop();
            int childEnd = isHorizontal() ? child.getRight() : child.getBottom();
            boolean visible = completelyVisible ? childStart >= start && childEnd <= end : childStart < end && childEnd > start;
            if (visible) {
                return child;
            }
        }
        return null;
    }

    // The position of the last child that shows, -1 when none does.
    public int findLastVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, false);
        return child == null ? -1 : getPosition(child);
    }
}
