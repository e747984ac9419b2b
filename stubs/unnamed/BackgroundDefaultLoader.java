// Stand-in for the emoji library's background default loader.
package unnamed;

import android.content.Context;

/** The emoji background loader: context is where the font provider is looked up. */
public final class BackgroundDefaultLoader {
    public final Context context;

    public BackgroundDefaultLoader(Context context) {
        this.context = context;
    }
}
