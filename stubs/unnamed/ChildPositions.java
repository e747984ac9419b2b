// Stand-in for androidx RecyclerView's child position lookup.
package unnamed;

import android.view.View;

// The adapter position of a child.
public final class ChildPositions {
    public static int position(View child) {
        return ((zc0) child.getLayoutParams()).a.position;
    }
}
