// Stand-in for androidx ViewCompat's getZ.
package unnamed;

import android.view.View;

public final class ViewPropertyUtils {
    public static float getZ(View view) {
        return view.getZ();
    }
}
