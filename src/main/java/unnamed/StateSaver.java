/*
 * Supplies a saved-state Bundle whose contents depend on kind. Kind 0 records an activity's result
 * registry. Kind 1 calls markStateLost on the fragment manager and moves the lifecycle with
 * ON_STOP before returning an empty bundle. Any other value delegates to a StateManager. target
 * must match the type that kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StateSaver implements SavedStateProvider
{
    public final int kind;
    public final Object target;
    
    public StateSaver(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0: {
                final BaseActivity activity = (FragmentActivity)this.target;
                final Bundle bundle = new Bundle();
                final ActivityResultRegistry registry = activity.resultRegistry;
                final LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
                // Codes and keys are copied from the same LinkedHashMap, whose values and keySet
                // iterate in one order, so position i of each list describes one registration.
                final ArrayList<Integer> list = new ArrayList<Integer>(keyToRequestCode.values());
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", list);
                final ArrayList<String> list2 = new ArrayList<String>(keyToRequestCode.keySet());
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", list2);
                // Launched keys and pending results are copied into new containers, so later
                // changes to the registry's sets and maps leave the saved entries unchanged.
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<String>(registry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            }
            case 1: {
                final FragmentActivity activity = (FragmentActivity)this.target;
                // The empty body repeats the call until it returns false, and ON_STOP is
                // dispatched only afterwards.
                while (FragmentActivity.markStateLost(activity.mFragments.mHost.mFragmentManager)) {}
                activity.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            }
            default: {
                final StateManager manager = (StateManager)this.target;
                return manager.saveAllState();
            }
        }
    }
}
