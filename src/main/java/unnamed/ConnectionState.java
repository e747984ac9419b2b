package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * The panel's connection to a vault on the sync server (PushNotifier.sendRequest). The vault's
 * document holds the worlds the page sync wrote: {"mundos": {"br1": {"host", "mercado", "jogador",
 * "chaves": {key: {"t": text}}, "grupos": [...], "retratos": {...}}}}.
 * GET /cofres/{code} reads the document, GET /cofres/{code}/mundos/{mundo} one world, and
 * PATCH /cofres/{code}/mundos/{mundo} {"chaves": {key: {"t": text}}} merges changed keys into it.
 */
public final class ConnectionState {
    public final Context context;
    public final ActionRequest request;

    public ConnectionState(Context context, ActionRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Checks the code against the server (a wrong token is refused there). */
    public static ConnectionState connect(Context context, ActionRequest request) throws Exception {
        PushNotifier.sendRequest(context, request, "/cofres/" + request.code, "GET", null);
        return new ConnectionState(context, request);
    }

    /** The vault's worlds; a world's player falls back to the one the page sync saved here (players). */
    public List worlds(Map<String, String> players) throws Exception {
        JSONObject all = PushNotifier.sendRequest(context, request, "/cofres/" + request.code, "GET", null).optJSONObject("mundos");
        ArrayList worlds = new ArrayList();
        for (Iterator<String> keys = all == null ? null : all.keys(); keys != null && keys.hasNext(); ) {
            String world = keys.next();
            JSONObject item = all.optJSONObject(world);
            if (item == null) {
                continue;
            }
            String player = item.optString("jogador");
            if (StringsKt.isBlank(player)) {
                player = players.get(world);
            }
            worlds.add(new ListItem(world, item.optString("host"), item.optString("mercado"), player));
        }
        return CollectionsKt.sortedWith(worlds, new OrderComparator(6));
    }

    public ArmyDataReader world(String world) throws Exception {
        return new ArmyDataReader(PushNotifier.sendRequest(context, request, "/cofres/" + request.code + "/mundos/" + world, "GET", null));
    }

    /** Reads the world, lets change compute the changed keys (a StateWorker) and writes only those. */
    public PanelUpdate change(String world, ReadyCallback change) throws Exception {
        ArmyDataReader data = world(world);
        Map changes = (Map) change.invokeSuspend(data);
        if (!changes.isEmpty()) {
            JSONObject keys = new JSONObject();
            for (Iterator it = changes.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                keys.put((String) entry.getKey(), new JSONObject().put("t", entry.getValue()).put("em", System.currentTimeMillis()));
            }
            PushNotifier.sendRequest(context, request, "/cofres/" + request.code + "/mundos/" + world, "PATCH", new JSONObject().put("chaves", keys));
            data = world(world);
        }
        return new PanelUpdate(world, data);
    }
}
