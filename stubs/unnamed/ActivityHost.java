// Stand-in for androidx FragmentHostCallback: the host's activity and its fragment manager.
package unnamed;

import android.app.Activity;

public class ActivityHost {
    public final Activity activity;
    public final FragmentManager mFragmentManager = new FragmentManager();

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
