/*
 * Writes key into config only when newValue differs from oldValue, so the object collects just the
 * changed settings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a setting into a config object only when it changed. */
public final class CheckUtils {
    public static void putDiff(JSONObject config, String key, int newValue, int oldValue) throws JSONException {
        if (newValue != oldValue) {
            config.put(key, newValue);
        }
    }
}
