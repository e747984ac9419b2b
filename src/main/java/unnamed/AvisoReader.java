/*
 * Maps a JSON notice item with Portuguese keys onto AvisoData. It refuses only items that have no
 * usable text.
 */
package unnamed;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Reads a notice ("eventos" item) that a page hands over. */
public final class AvisoReader {
    /** Null when the item is not an object or has no text. */
    public static AvisoData parseAviso(JSONObject item) {
        if (item == null) {
            return null;
        }
        String text = item.optString("texto");
        // optString yields "" for a missing key, so a missing, empty or whitespace-only "texto"
        // all end here.
        if (StringsKt.isBlank(text)) {
            return null;
        }
        return new AvisoData(item.optString("id"), item.optString("tipo"), item.optString("mundo"), item.optString("host"),
                item.optString("jogador"), text, item.optLong("em"));
    }
}
