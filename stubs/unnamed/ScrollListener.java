// Stand-in for androidx RecyclerView.OnScrollListener.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Both hooks are optional.
public abstract class ScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
