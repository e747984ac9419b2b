/*
 * Calls View.setTransitionVisibility directly, with none of androidx's fallback below API 29.
 */
package unnamed;

import android.view.View;

// Stand-in for androidx transition ViewUtils: sets a view's visibility without a layout request.
public final class ViewVisibility {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
