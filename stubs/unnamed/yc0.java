// Stand-in for androidx RecyclerView.LayoutManager (renamed).
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Places the adapter's items in its RecyclerView a, whose size is o by p (-1 while not known).
public abstract class yc0 {
    public RecyclerView a;
    public int o;
    public int p;

    // Lays out the items that show at the current scroll.
    public abstract void fill(RecyclerView recyclerView);

    // Scrolls by up to dx/dy pixels and returns the pixels scrolled along its axis.
    public abstract int scrollBy(int dx, int dy);

    public abstract void scrollToPosition(int position);

    public abstract boolean isHorizontal();

    public int D() {
        return a.getPaddingRight();
    }

    public int G() {
        return a.getPaddingLeft();
    }

    public View u(int index) {
        return a.getChildAt(index);
    }

    public int v() {
        return a == null ? 0 : a.getChildCount();
    }

    public int getPosition(View child) {
        return ChildPositions.position(child);
    }
}
