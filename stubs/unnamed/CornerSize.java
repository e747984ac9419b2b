package unnamed;

import android.graphics.RectF;

// Stand-in for Material's CornerSize: a corner radius for given bounds.
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
