// Stand-in for the registries of androidx ComponentActivity (its back handling is in ComponentActivity): a saved-state registry
// and an activity-result registry.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseActivity extends ComponentActivity {
    public static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry();
    public final LinkedHashMap<String, SavedStateProvider> stateProviders = new LinkedHashMap<>();

    public BaseActivity() {
        registerSavedStateProvider("android:support:activity-result", new StateSaver(0, this));
    }

    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        stateProviders.put(key, provider);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs even when the registry knows the code; androidx's ComponentActivity calls it
        // only when dispatchResult did not handle the result.
        resultRegistry.dispatchResult(requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle all = new Bundle();
        for (Map.Entry<String, SavedStateProvider> entry : stateProviders.entrySet()) {
            all.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outState.putBundle(SAVED_STATE_KEY, all);
    }
}
