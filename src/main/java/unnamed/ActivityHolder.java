/*
 * Each constructor fills the Object fields with different types, so each method works only on the
 * holder its own constructor built: runPending on the dispatcher, getString on the screen and
 * saveVault on the vault. The vault keeps its entries as one JSON string under VAULT_KEY, and its
 * pending flag is cleared as each save starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A merged holder, one of three by constructor: the HTTP dispatcher (pending and running calls in
 * pending/items, its executor); a screen (activity and its main-thread handler); the scripts' vault
 * (items, the pending-save flag, the save executor, kept in shared preferences).
 */
public final class ActivityHolder {
    public static final String VAULT_PREFS = "pls_cofre";
    public static final String VAULT_KEY = "itens";

    public Object activity;
    public Object handler;
    public Object items;
    public Object pending;
    public Object executor;
    public SharedPreferences prefs;

    /** The dispatcher: calls queue in pending and run on an okhttp-style thread pool. */
    public ActivityHolder() {
        this.pending = new ArrayDeque<AsyncCall>();
        this.items = new ArrayDeque<AsyncCall>();
        this.executor = new BridgeHandler(new NamedThreadFactory("OkHttp Dispatcher", false)).target;
    }

    public ActivityHolder(Object activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** The vault, loaded from what the last save left. */
    public ActivityHolder(Context context) {
        this.prefs = context.getSharedPreferences(VAULT_PREFS, 0);
        LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
        String saved = this.prefs.getString(VAULT_KEY, null);
        if (saved != null) {
            try {
                JSONObject json = new JSONObject(saved);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    entries.put(key, json.get(key));
                }
            } catch (JSONException e) {
                entries.clear();
            }
        }
        this.items = entries;
        this.pending = new AtomicBoolean(false);
        // Saves run one at a time on a single thread, so writes land in order.
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("pls-cofre", true));
    }

    public String getString(int resId) {
        return ((Context) this.activity).getString(resId);
    }

    /** The dispatcher: starts queued calls within its limits. */
    public void runPending() {
        AsyncCall.promoteAndExecute(this, (ExecutorService) this.executor);
    }

    /** The vault: writes a snapshot; changes after the flag is cleared queue the next save. */
    public void saveVault() {
        String json;
        // The flag is cleared inside the lock before the snapshot, so a change made after this
        // point sets the flag again and is caught by a later save.
        synchronized (this) {
            ((AtomicBoolean) this.pending).set(false);
            json = new JSONObject((LinkedHashMap) this.items).toString();
        }
        // commit writes synchronously on the calling thread, outside the lock, so items can change
        // while it writes.
        this.prefs.edit().putString(VAULT_KEY, json).commit();
    }
}
