// Stand-in for an intent launcher of the support library.
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Intent launcher: b starts the activity the intent names. */
public final class kp {
    public final Context a;

    public kp(Context context) {
        this.a = context;
    }

    public void b(Intent intent) {
        a.startActivity(intent);
    }
}
