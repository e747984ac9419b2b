/*
 * Runs one app-level menu action chosen by kind; any kind other than 1 and 2 opens the about
 * dialog.
 */
package unnamed;

import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;

import java.util.Map;

/**
 * Menu rows of the app itself: kind 1 lists the servers to switch to, 2 asks the loader for the
 * script package again, 3 shows the about dialog.
 */
public final class ServerClickHandler implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ServerClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                String current = activity.getDomain();
                DialogBuilder picker = new DialogBuilder(activity, activity.getString(R.string.menu_servidor), current);
                // Lists the servers in ServerNames' order. Each row shows the display name, or the
                // domain when none is mapped, and a kind 1 HomeClickHandler that switches to that
                // domain.
                for (String domain : ServerNames.servers) {
                    String name = (String) ((Map) ServerNames.namesByDomain).get(domain);
                    picker.addItem(R.drawable.ic_globe, name != null ? name : domain, domain, null, new HomeClickHandler(activity, 1, domain));
                }
                picker.show();
                return;
            }
            case 2:
                // Shows the notice first, then starts the loader's update.
                activity.showSnackbar(activity.getString(R.string.pacote_atualizando));
                activity.loader.update();
                return;
            default:
                activity.showAboutDialog();
        }
    }
}
