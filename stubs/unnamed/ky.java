// Stand-in for the renamed emoji-compat helper: finds the font provider config (null when none).
package unnamed;

import android.content.Context;

public final class ky {
    public static yn o(Context context) {
        return yn.create(context);
    }
}
