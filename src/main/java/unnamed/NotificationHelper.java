/*
 * Asks the system NotificationManager; when none is available the answer is false.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Whether the app may post notifications. */
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.areNotificationsEnabled();
    }
}
