// Stand-in for androidx FragmentActivity: the fragment controller, the fragment lifecycle and their saved-state providers.
package unnamed;

import android.os.Bundle;

public class FragmentActivity extends BaseActivity {
    public final FragmentController mFragments = new FragmentController(new HostCallbacks(this));
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();

    public FragmentActivity() {
        registerSavedStateProvider("android:support:lifecycle", new StateSaver(1, this));
        mFragments.mHost.mFragmentManager.attach(mFragments.mHost, this);
    }

    public final FragmentManager getSupportFragmentManager() {
        return mFragments.mHost.mFragmentManager;
    }

    /** Moves every started fragment back to created; true when one moved. */
    public static boolean markStateLost(FragmentManager manager) {
        // Only flips a started flag on added fragments; the library lowers each fragment's
        // lifecycle state and descends into child fragment managers.
        boolean changed = false;
        for (MaterialDatePicker fragment : manager.added) {
            if (fragment.started) {
                fragment.started = false;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().stateSaved = false;
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        markStateLost(getSupportFragmentManager());
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
    }
}
