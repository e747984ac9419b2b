/*
 * Parses one device's report into an immutable record. parse uses the opt methods of org.json, so
 * missing fields become "" or 0 instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What one device last reported of the player (an entry of "retratos", keyed by device):
 * {"em": ms, "jogador": name, "jogadorId": id, "ataques": n, "avisos": [{"id","texto"}], "rodadas": [{"em","texto"}]}.
 */
public final class PortraitData {
    public final String device;
    public final long timestamp;
    public final String playerName;
    public final String playerId;
    public final int attacks;
    public final List alerts;
    public final List rounds;

    public PortraitData(String device, long timestamp, String playerName, String playerId, int attacks, List alerts, List rounds) {
        this.device = device;
        this.timestamp = timestamp;
        this.playerName = playerName;
        this.playerId = playerId;
        this.attacks = attacks;
        this.alerts = alerts;
        this.rounds = rounds;
    }

    /** Null when the entry is not an object or has no time. */
    public static PortraitData parse(String device, JSONObject json) {
        // Only the presence of "em" is checked; a non-numeric value still passes here and later
        // reads as 0.
        if (json == null || !json.has("em")) {
            return null;
        }
        ArrayList alerts = new ArrayList();
        JSONArray avisos = json.optJSONArray("avisos");
        // A missing or non-array "avisos" gives an empty list, since the loop condition tests for
        // null.
        for (int i = 0; avisos != null && i < avisos.length(); i++) {
            JSONObject aviso = avisos.optJSONObject(i);
            // Non-object items are skipped: [{"id":"a","texto":"x"}, 3] gives one alert.
            if (aviso != null) {
                alerts.add(new ItemEntry(aviso.optString("id"), aviso.optString("texto")));
            }
        }
        ArrayList rounds = new ArrayList();
        JSONArray rodadas = json.optJSONArray("rodadas");
        for (int i = 0; rodadas != null && i < rodadas.length(); i++) {
            JSONObject rodada = rodadas.optJSONObject(i);
            if (rodada != null) {
                // A round without "em" gets timestamp 0, and one without "texto" gets "".
                rounds.add(new EventRecord(rodada.optLong("em"), rodada.optString("texto")));
            }
        }
        // {"em": 1000} alone gives playerName "", playerId "", attacks 0 and two empty lists.
        return new PortraitData(device, json.optLong("em"), json.optString("jogador"), json.optString("jogadorId"), json.optInt("ataques"), alerts, rounds);
    }
}
