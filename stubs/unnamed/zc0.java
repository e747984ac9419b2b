// Stand-in for androidx RecyclerView.LayoutParams (renamed).
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// a is the child's view holder, b its decoration insets.
public class zc0 extends ViewGroup.MarginLayoutParams {
    public RecyclerView.ViewHolder a;
    public final Rect b = new Rect();

    public zc0(int width, int height) {
        super(width, height);
    }

    public zc0(ViewGroup.LayoutParams source) {
        super(source);
    }
}
