// Stand-in for androidx RecyclerView's ViewBoundsCheck.
package unnamed;

import android.view.View;

public final class ViewBoundsCheck {
    // The children of a layout and the bounds of the parent and of each child along one axis.
    public interface Callback {
        View getChildAt(int index);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);
    }
}
