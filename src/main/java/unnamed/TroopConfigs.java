/*
 * Reads and writes troop settings kept as JSON. loadModelConfig parses a stored model list and
 * finds the position of the current model. applyChanges compares two ScavengeConfig objects and
 * writes into a JSON object only the values of the second that differ from the first, using
 * TROOP_TYPES as the fixed set of troop keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TroopConfigs
{
    public static final List TROOP_TYPES;
    public static final Set DEFAULT_ENABLED_TROOPS;
    
    public static Pair loadModelConfig(final ArmyDataReader armyDataReader) {
        final String s = armyDataReader.getKeyValue("pls_coleta-massa_modelos_{pid}");
        JSONObject jsonObject;
        // A missing value and text that is not valid JSON both become an empty object, which has
        // no "lista" and so yields null below.
        if (s == null) {
            jsonObject = new JSONObject();
        }
        else {
            try {
                jsonObject = new JSONObject(s);
            }
            catch (Exception ex) {
                jsonObject = new JSONObject();
            }
        }
        final JSONArray optJSONArray = jsonObject.optJSONArray("lista");
        if (optJSONArray == null || optJSONArray.length() == 0) {
            return null;
        }
        // optString returns "" when "atual" is absent, so the search then matches the first object
        // whose "id" is also absent or empty.
        final String optString = jsonObject.optString("atual");
        final Iterable u = RangesKt.until(0, optJSONArray.length());
        final Iterator iterator = u.iterator();
        Object next;
        while (true) {
            next = null;
            if (!iterator.hasNext()) {
                break;
            }
            final Object next2 = iterator.next();
            final JSONObject item = optJSONArray.optJSONObject(((Number)next2).intValue());
            // Entries that are not objects give null and never match, and the first matching index
            // wins.
            if (Intrinsics.areEqual(item != null ? item.optString("id") : null, optString)) {
                next = next2;
                break;
            }
        }
        Integer n = (Integer)next;
        // No match falls back to model 0. Example: ids "a", "b" and "c" with atual "b" give index
        // 1.
        if (n == null) {
            n = 0;
        }
        return new Pair(jsonObject, n);
    }
    
    public static final void applyChanges(final ScavengeConfig scavengeConfig, final ScavengeConfig scavengeConfig2, final JSONObject jsonObject) throws JSONException {
        final Object o = scavengeConfig.enabledTroops;
        final double min_def = scavengeConfig.defRunTime;
        final double min_off = scavengeConfig.offRunTime;
        final Set e = scavengeConfig2.enabledTroops;
        final ArrayList f = scavengeConfig2.enabledCategories;
        final double min_def2 = scavengeConfig2.defRunTime;
        final double min_off2 = scavengeConfig2.offRunTime;
        // Sets compare by membership, so only added or removed troops rewrite the map.
        if (!Intrinsics.areEqual(o, e)) {
            JSONObject jsonObject2;
            if ((jsonObject2 = jsonObject.optJSONObject("troopTypeEnabled")) == null) {
                jsonObject2 = new JSONObject();
            }
            final Iterator<String> iterator = TroopConfigs.TROOP_TYPES.iterator();
            while (iterator.hasNext()) {
                final String str = iterator.next();
                // Every key in TROOP_TYPES is written true or false from the new set. Other keys
                // already in the stored object are kept, and names that are in the set but not in
                // TROOP_TYPES are not written.
                jsonObject2.put(str, e.contains(str));
            }
            jsonObject.put("troopTypeEnabled", jsonObject2);
        }
        // Only a changed run time is written. Example: off going from 2.0 to 3.5 with def
        // unchanged adds "off": 3.5 and leaves "def" as stored. put throws JSONException for a NaN
        // or infinite value.
        if (min_off != min_off2 || min_def != min_def2) {
            JSONObject jsonObject3;
            if ((jsonObject3 = jsonObject.optJSONObject("runTimes")) == null) {
                jsonObject3 = new JSONObject();
            }
            if (min_off != min_off2) {
                jsonObject3.put("off", min_off2);
            }
            if (min_def != min_def2) {
                jsonObject3.put("def", min_def2);
            }
            jsonObject.put("runTimes", jsonObject3);
        }
        if (!scavengeConfig.enabledCategories.equals(f)) {
            // The new category list replaces any stored array as a whole.
            jsonObject.put("categoryEnabled", new JSONArray(f));
        }
    }
    
    static {
        TROOP_TYPES = CollectionsKt.listOf(new String[] { "spear", "sword", "axe", "archer", "light", "marcher", "heavy" });
        DEFAULT_ENABLED_TROOPS = SetsKt.setOf(new String[] { "spear", "sword", "archer" });
    }
}
