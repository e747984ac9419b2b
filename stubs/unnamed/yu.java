// Stand-in for the emoji library's loader holder.
package unnamed;

import android.content.Context;

/** The emoji loader's holder: b is the context the provider is looked up in. */
public final class yu {
    public final Object b;

    public yu(Context context) {
        this.b = context;
    }
}
