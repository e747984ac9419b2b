// Stand-in for androidx RecyclerView's child position lookup.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The adapter position of a child.
public final class ChildPositions {
    public static int position(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).mViewHolder.position;
    }
}
