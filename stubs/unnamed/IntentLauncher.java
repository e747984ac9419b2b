// Stand-in for an intent launcher of the support library.
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Intent launcher: startActivity starts the activity the intent names. */
public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
