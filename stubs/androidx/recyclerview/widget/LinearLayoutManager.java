// Stand-in for androidx LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import unnamed.yc0;
import unnamed.zc0;

// Items of one size in a row or column, scrolled by a pixel offset.
public class LinearLayoutManager extends yc0 {
    public static final int HORIZONTAL = 0;
    public final int orientation;
    public int scroll;
    private int extent;
    private int pendingPosition = -1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    public boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    private int viewport() {
        return isHorizontal() ? o - a.getPaddingLeft() - a.getPaddingRight() : p - a.getPaddingTop() - a.getPaddingBottom();
    }

    private int itemCount() {
        return a.getAdapter() == null ? 0 : a.getAdapter().getItemCount();
    }

    private void clampScroll() {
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
        a = recyclerView;
        HashMap<Integer, RecyclerView.ViewHolder> attached = new HashMap<>();
        for (int i = 0; i < a.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = ((zc0) a.getChildAt(i).getLayoutParams()).a;
            attached.put(holder.position, holder);
        }
        a.removeAllViewsInLayout();
        int count = itemCount();
        int view = viewport();
        int cross = isHorizontal() ? p : o;
        int crossAvailable = cross < 0 ? -1 : cross - (isHorizontal() ? a.getPaddingTop() + a.getPaddingBottom() : a.getPaddingLeft() + a.getPaddingRight());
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
            if (holder == null || a.dataChanged) {
                holder = a.obtainHolder(position, holder);
            }
            View child = holder.itemView;
            zc0 params = (zc0) child.getLayoutParams();
            a.attachInLayout(child, params);
            int mainSize = isHorizontal() ? params.width : params.height;
            int crossSize = isHorizontal() ? params.height : params.width;
            int mainSpec = childSpec(mainSize, view);
            int crossSpec = childSpec(crossSize, crossAvailable);
            child.measure(isHorizontal() ? mainSpec : crossSpec, isHorizontal() ? crossSpec : mainSpec);
            int main = isHorizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (position == scroll / itemExtent && main > 0 && main != extent) {
                extent = main;
            }
            int left = a.getPaddingLeft() + (isHorizontal() ? offset : 0);
            int top = a.getPaddingTop() + (isHorizontal() ? 0 : offset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            offset += Math.max(main, 1);
            position++;
        }
        for (RecyclerView.ViewHolder unused : attached.values()) {
            a.recycle(unused);
        }
        a.dataChanged = false;
    }

    @Override
    public int scrollBy(int dx, int dy) {
        int before = scroll;
        scroll += isHorizontal() ? dx : dy;
        clampScroll();
        int scrolled = scroll - before;
        if (scrolled != 0) {
            fill(a);
        }
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
    }

    // The first child from index from (inclusive) to to (exclusive) that shows, completely if asked.
    public View M0(int from, int to, boolean completelyVisible) {
        int start = isHorizontal() ? a.getPaddingLeft() : a.getPaddingTop();
        int end = isHorizontal() ? o - a.getPaddingRight() : p - a.getPaddingBottom();
        int step = to > from ? 1 : -1;
        for (int i = from; i != to; i += step) {
            View child = a.getChildAt(i);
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
    public int K0() {
        View child = M0(v() - 1, -1, false);
        return child == null ? -1 : getPosition(child);
    }
}
