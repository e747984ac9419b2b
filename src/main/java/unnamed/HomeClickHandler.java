/*
 * Runnable whose kind picks the call on activity: 0 calls openHome, and any other value calls
 * setDomain, each with the stored domain. Fields are final, so one handler always repeats the same
 * action.
 */
package unnamed;

import com.psevolution.paulinhoscripts.MainActivity;

/**
 * A menu row's action on a server domain: kind 0 loads its home page in the current tab, kind 1
 * makes it the chosen server and opens it.
 */
public final class HomeClickHandler implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final String domain;

    public HomeClickHandler(MainActivity activity, int kind, String domain) {
        this.activity = activity;
        this.kind = kind;
        this.domain = domain;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.activity.openHome(this.domain);
        } else {
            this.activity.setDomain(this.domain);
        }
    }
}
