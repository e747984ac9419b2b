// Stand-in for androidx FragmentHostCallback: the host's activity and its fragment manager.
package unnamed;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity activity;
    public final FragmentManager mFragmentManager = new FragmentManager();

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
    }
}
