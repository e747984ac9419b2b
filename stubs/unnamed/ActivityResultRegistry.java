// Stand-in for androidx ActivityResultRegistry: the registered keys, launched keys and pending results.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultRegistry {
    public final LinkedHashMap<String, Integer> keyToRequestCode = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();

    /** Registers key with requestCode; its launcher starts activities for that code, the key launched until the result comes back. */
    public ActivityResultLauncher<Intent> register(String key, int requestCode, Activity activity) {
        keyToRequestCode.put(key, requestCode);
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input) {
                launchedKeys.add(key);
                try {
                    activity.startActivityForResult(input, requestCode);
                } catch (RuntimeException failed) {
                    launchedKeys.remove(key);
                    throw failed;
                }
            }
        };
    }

    /** A result for requestCode came back: its key is no longer launched. */
    public void dispatchResult(int requestCode) {
        // Only ends the launch; androidx's dispatchResult also hands the result to the key's
        // callback, or stores it in pendingResults when the callback can't take it yet.
        for (String key : keyToRequestCode.keySet()) {
            if (keyToRequestCode.get(key) == requestCode) {
                launchedKeys.remove(key);
            }
        }
    }
}
