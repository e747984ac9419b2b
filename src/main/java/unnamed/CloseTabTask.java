/*
 * Holds the activity and the tab so the close can be posted to a handler and run once the current
 * callback has finished.
 */
package unnamed;

import com.psevolution.paulinhoscripts.MainActivity;

/**
 * Closes a tab on the main thread, after the callback that asked for it has returned.
 */
public final class CloseTabTask implements Runnable {
    public final MainActivity activity;
    public final BrowserSession tab;

    public CloseTabTask(MainActivity activity, BrowserSession tab, int kind) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public final void run() {
        this.activity.closeTab(this.tab);
    }
}
