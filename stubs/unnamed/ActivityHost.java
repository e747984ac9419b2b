// Stand-in for androidx FragmentHostCallback: the host's activity, handler and fragment manager.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ActivityHost {
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FragmentManager mFragmentManager = new FragmentManager();

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
