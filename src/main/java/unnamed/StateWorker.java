/*
 * Runs one of seven small jobs, picked by caseId. Each job reads the two objects captured at
 * construction and the single argument passed to invokeSuspend. Case 0 sends a test notification
 * and posts the outcome to a handler. Cases 1 and 2 build display strings. Case 3, case 4, case 5
 * and the default case compare old and new settings against JSON read through an ArmyDataReader
 * and return a map from preference key to new string value, holding only what changed. Any
 * throwable from a job leaves through sneakyThrow unwrapped.
 */
package unnamed;

import android.os.Handler;

import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StateWorker implements ReadyCallback {

    /**
     * Chooses the branch of invokeSuspend, which also fixes how input, extra and the argument are
     * cast. Any value other than 0 to 5 falls to the default, scavenge-config branch.
     */
    public final int caseId;
    public final Object input;
    public final Object extra;

    public StateWorker(Coordinates origin, StringResolver resolver, AttackForm form) {
        this.caseId = 2;
        this.input = origin;
        this.extra = resolver;
    }

    /**
     * The caller must pair caseId with objects of the matching types, or the casts in
     * invokeSuspend throw ClassCastException.
     */
    public StateWorker(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.input = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object result2;
            switch (this.caseId) {
                case 0: {
                    ActivityHolder holder = (ActivityHolder) this.input;
                    ActionRequest player = (ActionRequest) this.extra;
                    // Here the argument is the error from a previous step, and null means that
                    // step succeeded.
                    Throwable error = (Throwable) result;
                    try {
                        // A failure from the send is also turned into a failure value, so the
                        // handler always gets exactly one FetchTask (code 11) carrying either
                        // outcome, run on that handler's thread.
                        result2 = error == null ? PushNotifier.INSTANCE.sendTestNotification((MainActivity) holder.activity, player, holder.getString(R.string.avisos_teste_texto)) : ResultUtils.createFailure(error);
                    } catch (Throwable failure) {
                        result2 = ResultUtils.createFailure(failure);
                    }
                    ((Handler) holder.handler).post(new FetchTask(result2, 11, holder));
                    return Unit.INSTANCE;
                }
                case 1: {
                    CommandLog key = (CommandLog) this.input;
                    StringResolver strings = (StringResolver) this.extra;
                    String query = (String) result;
                    // A null query fails here with an exception instead of reaching trim.
                    Intrinsics.checkNotNullParameter(query, "q");
                    // novo_alvo_vazia is chosen only when the key has no target and the trimmed
                    // query is under 2 characters, e.g. " a " trims to "a" (length 1); any other
                    // case gives novo_lista_vazia.
                    String formatted = key.target == null && StringsKt.trim(query).toString().length() < 2 ? strings.getString(R.string.novo_alvo_vazia, new Object[0]) : strings.getString(R.string.novo_lista_vazia, new Object[0]);
                    return formatted;
                }
                case 2: {
                    Coordinates origem = (Coordinates) this.input;
                    StringResolver desc = (StringResolver) this.extra;
                    ActionEntry alvo = (ActionEntry) result;
                    Intrinsics.checkNotNullParameter(alvo, "a");
                    String dist = null;
                    // With no origin there is nothing to measure from, so the result falls back to
                    // an empty string rather than null.
                    if (origem != null) {
                        dist = desc.getString(R.string.novo_campos, AttackForm.formatRatio(InputParser.distance(origem, alvo.getTarget())));
                    }
                    return dist != null ? dist : "";
                }
                case 3: {
                    boolean modified = false;
                    AgendaCommand command = (AgendaCommand) this.input;
                    AgendaFlag holder = (AgendaFlag) this.extra;
                    ArmyDataReader prefs = (ArmyDataReader) result;
                    Intrinsics.checkNotNullParameter(prefs, "p");
                    // The stored agenda is a JSON object with an array "c" and an object "x"
                    // mapping ids to times. If the value is missing or fails to parse, json stays
                    // null and nothing is written.
                    String agenda = prefs.getKeyValue("pls_agenda_comandos_{pid}");
                    String gIndex = command.id;
                    long now = System.currentTimeMillis();
                    JSONObject json = null;
                    if (agenda != null) {
                        try {
                            json = new JSONObject(agenda);
                        } catch (Exception parseError) {
                            json = null;
                        }
                    }
                    if (json != null) {
                        JSONArray arr = json.optJSONArray("c");
                        if (arr == null) {
                            arr = new JSONArray();
                        }
                        JSONArray novoArr = new JSONArray();
                        boolean consumed = false;
                        int index0 = arr.length();
                        // Every entry whose "id" matches is dropped, not just the first, and
                        // entries that are not objects are copied unchanged. Example: ids
                        // "1","2","1" with command id "1" leave only "2".
                        for (int i2 = 0; i2 < index0; ++i2) {
                            JSONObject item = arr.optJSONObject(i2);
                            if (item != null) {
                                Object jAgenda = item.opt("id");
                                String str = jAgenda != null ? jAgenda.toString() : null;
                                // The id is compared as text, so a stored number 5 matches the id
                                // "5".
                                if (Intrinsics.areEqual(str, gIndex)) {
                                    consumed = true;
                                    continue;
                                }
                            }
                            Object e = arr.opt(i2);
                            novoArr.put(e);
                        }
                        // Only a removal records the id with the current time; otherwise the
                        // stored agenda string is returned untouched.
                        if (consumed) {
                            JSONObject usados = json.optJSONObject("x");
                            if (usados == null) {
                                usados = new JSONObject();
                            }
                            usados.put(gIndex, now);
                            JSONObject sortedConsumidos = new JSONObject();
                            ArrayList<String> keys = new ArrayList<String>();
                            Iterator<String> kIterator = usados.keys();
                            Intrinsics.checkNotNullExpressionValue(kIterator, "keys(...)");
                            while (kIterator.hasNext()) {
                                keys.add(kIterator.next());
                            }
                            // The ids are copied out and "x" is rebuilt by inserting them in
                            // string order, e.g. "10" before "9".
                            if (keys.size() > 1) {
                                Collections.sort(keys);
                            }
                            for (String key : keys) {
                                sortedConsumidos.put(key, usados.get(key));
                            }
                            // The rebuilt agenda holds only "c" and "x", so any other top-level
                            // field in the stored value is not carried over.
                            agenda = new JSONObject().put("c", novoArr).put("x", sortedConsumidos).toString();
                            modified = true;
                        }
                    }
                    // Tells the holder whether an entry was consumed, which matches whether the
                    // returned map is non-empty.
                    holder.cancelled = modified;
                    return modified ? MapsKt.mapOf(new Pair("pls_agenda_comandos_{pid}", agenda)) : MapsKt.emptyMap();
                }
                case 4: {
                    Settings novas = (Settings) this.input;
                    Settings antigas = (Settings) this.extra;
                    ArmyDataReader prefs = (ArmyDataReader) result;
                    Intrinsics.checkNotNullParameter(prefs, "p");
                    // Identical settings produce an empty map, so nothing is read or written.
                    if (novas.equals(antigas)) {
                        return MapsKt.emptyMap();
                    }
                    String configStr = prefs.getKeyValue("configFarming_{pid}");
                    JSONObject cfg = null;
                    try {
                        // A missing value parses as "{}", and malformed JSON is replaced by an
                        // empty object. Only the changed fields below are then put on top of
                        // whatever survived.
                        cfg = new JSONObject(configStr != null ? configStr : "{}");
                    }
                    catch (Exception parseError) {
                        cfg = new JSONObject();
                    }
                    // autoSend is written only when send differs. The putDiff calls take the same
                    // new/old pair for each remaining field.
                    if (novas.send != antigas.send) {
                        cfg.put("autoSend", novas.send);
                    }
                    CheckUtils.putDiff(cfg, "autoLoop", novas.everyMinutes, antigas.everyMinutes);
                    CheckUtils.putDiff(cfg, "maxAttacksModelA", novas.attacksA, antigas.attacksA);
                    CheckUtils.putDiff(cfg, "maxAttacksModelB", novas.attacksB, antigas.attacksB);
                    CheckUtils.putDiff(cfg, "maxFieldsA", novas.distanceA, antigas.distanceA);
                    CheckUtils.putDiff(cfg, "maxFieldsB", novas.distanceB, antigas.distanceB);
                    CheckUtils.putDiff(cfg, "timeBetweenFarmModelA", novas.waitA, antigas.waitA);
                    CheckUtils.putDiff(cfg, "timeBetweenFarmModelB", novas.waitB, antigas.waitB);
                    Pair cfgPair = new Pair("configFarming_{pid}", cfg.toString());
                    return MapsKt.mapOf(cfgPair);
                }
                case 5: {
                    ConstructionConfig antes = (ConstructionConfig) this.input;
                    ConstructionConfig depois = (ConstructionConfig) this.extra;
                    ArmyDataReader prefs = (ArmyDataReader) result;
                    Intrinsics.checkNotNullParameter(prefs, "p");
                    Intrinsics.checkNotNullParameter(antes, "antes");
                    Intrinsics.checkNotNullParameter(depois, "depois");
                    int intervalo = depois.interval;
                    // LinkedHashMap keeps entries in the order they are checked below. Each value
                    // is String.valueOf of the new field, e.g. true becomes "true".
                    Map<String, String> alterações = new LinkedHashMap<String, String>();
                    if (antes.maxQueueSize != depois.maxQueueSize) {
                        alterações.put("maxQueueSize", String.valueOf(depois.maxQueueSize));
                    }
                    if (antes.upFarmOption != depois.upFarmOption) {
                        alterações.put("upFarmOption", String.valueOf(depois.upFarmOption));
                    }
                    if (antes.priorityFarm != depois.priorityFarm) {
                        alterações.put("value-priority-farm", String.valueOf(depois.priorityFarm));
                    }
                    if (antes.upStorageOption != depois.upStorageOption) {
                        alterações.put("upStorageOption", String.valueOf(depois.upStorageOption));
                    }
                    if (antes.priorityStorage != depois.priorityStorage) {
                        alterações.put("value-priority-storage", String.valueOf(depois.priorityStorage));
                    }
                    if (antes.getRewards != depois.getRewards) {
                        alterações.put("getRewards", String.valueOf(depois.getRewards));
                    }
                    if (antes.completeQuests != depois.completeQuests) {
                        alterações.put("completeQuests", String.valueOf(depois.completeQuests));
                    }
                    // The interval is not a flat key. It lives inside the cycle JSON, so the whole
                    // object is read, patched under "intervalo" and stored again.
                    if (antes.interval != intervalo) {
                        String str = prefs.getKeyValue("pls_construtor_ciclo_{pid}");
                        JSONObject ciclo = null;
                        try {
                            ciclo = new JSONObject(str != null ? str : "{}");
                        } catch (Exception parseError) {
                            ciclo = new JSONObject();
                        }
                        ciclo.put("intervalo", intervalo);
                        // 60 is only a default for a missing pausaMax; an existing value is kept.
                        if (!ciclo.has("pausaMax")) {
                            ciclo.put("pausaMax", 60);
                        }
                        alterações.put("pls_construtor_ciclo_{pid}", ciclo.toString());
                    }
                    return alterações;
                }
                default: {
                    ScavengeConfig antes = (ScavengeConfig) this.input;
                    ScavengeConfig depois = (ScavengeConfig) this.extra;
                    ArmyDataReader prefs = (ArmyDataReader) result;
                    Intrinsics.checkNotNullParameter(prefs, "p");
                    List<String> troopTypes2 = TroopConfigs.TROOP_TYPES;
                    boolean enabledA = antes.enabled;
                    int repA = antes.repeatInterval;
                    double distA = antes.offRunTime;
                    double waitA = antes.defRunTime;
                    Set<String> unitsA = antes.enabledTroops;
                    ArrayList<String> catsA = antes.enabledCategories;
                    boolean enabledB = depois.enabled;
                    int repB = depois.repeatInterval;
                    double distB = depois.offRunTime;
                    double waitB = depois.defRunTime;
                    Set<String> unitsB = depois.enabledTroops;
                    ArrayList<String> catsB = depois.enabledCategories;
                    final Map<String, String> alterações = new LinkedHashMap<String, String>();
                    // The mass-scavenge config is read and rewritten only when the enabled flag or
                    // the repeat interval changed, and each of those two fields is put only if it
                    // differs.
                    if (enabledA != enabledB || repA != repB) {
                        String str = prefs.getKeyValue("config-scavenge-mass_{pid}");
                        JSONObject config = null;
                        try {
                            config = new JSONObject(str != null ? str : "{}");
                        } catch (Exception parseError) {
                            config = new JSONObject();
                        }
                        if (enabledA != enabledB) {
                            config.put("active", enabledB);
                        }
                        if (repA != repB) {
                            // Keep the stored type: string stays string, number stays number.
                            Object interval = repB;
                            // Example: a stored "30" with repB 45 writes the string "45", while a
                            // stored 30, or no value, writes the number 45.
                            Object value = config.opt("repeatInterval") instanceof String ? interval.toString() : interval;
                            config.put("repeatInterval", value);
                        }
                        alterações.put("config-scavenge-mass_{pid}", config.toString());
                    }
                    // A change to run times, enabled troops or categories rewrites troop settings.
                    // areEqual also tolerates a null troop set.
                    if (distA != distB || waitA != waitB || !Intrinsics.areEqual(unitsA, unitsB) || !catsA.equals(catsB)) {
                        String troopTypes;
                        // A non-null pair holds the models JSON and an index into its "lista"
                        // array. The chosen model's "config" is patched in place and the whole
                        // models document goes out under one key. A missing "lista" or a bad index
                        // throws, and that error escapes.
                        final Pair modelosInfo = TroopConfigs.loadModelConfig(prefs);
                        if (modelosInfo != null) {
                            JSONObject modelos = (JSONObject) modelosInfo.getFirst();
                            JSONObject objectify = modelos.getJSONArray("lista").getJSONObject(((Number) modelosInfo.getSecond()).intValue());
                            // A model without "config" starts from an empty object, which
                            // applyChanges fills and which is then attached to the model.
                            JSONObject configObj = objectify.optJSONObject("config") != null ? objectify.getJSONObject("config") : new JSONObject();
                            TroopConfigs.applyChanges(antes, depois, configObj);
                            objectify.put("config", configObj);
                            alterações.put("pls_coleta-massa_modelos_{pid}", modelos.toString());
                        } else {
                            // Without model config the settings live under separate flat keys.
                            // Each stored value that exists is parsed into configObj. A parse
                            // failure is swallowed, so that field simply starts absent before
                            // applyChanges.
                            String str2;
                            JSONObject configObj = new JSONObject();
                            troopTypes = prefs.getKeyValue("troopTypeEnabled");
                            if (troopTypes != null) {
                                try {
                                    configObj.put("troopTypeEnabled", new JSONObject(troopTypes));
                                } catch (Throwable troopError) {
                                    ResultUtils.createFailure(troopError);
                                }
                            }
                            str2 = prefs.getKeyValue("runTimes");
                            if (str2 != null) {
                                try {
                                    configObj.put("runTimes", new JSONObject(str2));
                                } catch (Throwable runTimesError) {
                                    ResultUtils.createFailure(runTimesError);
                                }
                            }
                            TroopConfigs.applyChanges(antes, depois, configObj);
                            // Only the parts whose inputs changed are emitted. getJSONObject and
                            // getJSONArray throw if applyChanges left a key absent, and that error
                            // leaves through sneakyThrow.
                            if (!Intrinsics.areEqual(unitsA, unitsB)) {
                                alterações.put("troopTypeEnabled", configObj.getJSONObject("troopTypeEnabled").toString());
                            }
                            if (distA != distB || waitA != waitB) {
                                alterações.put("runTimes", configObj.getJSONObject("runTimes").toString());
                            }
                            if (!catsA.equals(catsB)) {
                                alterações.put("categoryEnabled", configObj.getJSONArray("categoryEnabled").toString());
                            }
                        }
                    }
                    return alterações;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked JSONException from the JSON calls, is rethrown
            // as the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this rethrows the original object unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
