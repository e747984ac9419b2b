/*
 * Turns an AvisoData into a high-importance system notification on the "avisos" channel. The title
 * is built from the notice's world and type. The notice id is the tag, so a repeated id replaces
 * the earlier notification and distinct ids stack.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Shows the page's notices ("eventos") as system notifications, one per notice id. */
public final class AvisoNotifier {
    /**
     * Shared instance; the class keeps no state, so every caller can use this one.
     */
    public static final AvisoNotifier INSTANCE = new AvisoNotifier();
    public static final String CHANNEL = "avisos";

    public void showWebNotification(Context context, AvisoData aviso) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        // The channel is created on every call because posting to a channel that does not exist
        // fails on Android 8 and later. Creating it again with the same id leaves the existing
        // channel in place.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Avisos", NotificationManager.IMPORTANCE_HIGH));
        // Example: world "br1" and type "ataque" give "BR1 · ataque". An empty or null world gives
        // the type alone.
        String title = aviso.world == null || aviso.world.isEmpty() ? aviso.type : aviso.world.toUpperCase() + " · " + aviso.type;
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(aviso.text)
                .setWhen(aviso.time)
                .setAutoCancel(true)
                .build();
        // Tag is the notice id and the numeric id is always 1, so each tag holds at most one
        // notification.
        manager.notify(aviso.id, 1, notification);
    }
}
