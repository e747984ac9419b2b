/*
 * Reads one JSON snapshot held in `json` and turns parts of it into agenda commands, a
 * disconnected-player set, a group set and a combined player status. `getKeyValue` is the shared
 * lookup: several readers fetch a text value from the "chaves" object through it and then parse or
 * compare that text. `getPlayerStatus` merges every portrait under "retratos" into one
 * `PlayerStatus`. The agenda and disconnected-player readers catch parse failures and return empty
 * collections instead of throwing.
 */
package unnamed;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArmyDataReader {
    /**
     * Root object that every reader queries; it is final and is only read, so the getters can be
     * called in any order.
     */
    public final JSONObject json;

    public ArmyDataReader(JSONObject json) {
        this.json = json;
    }

    /**
     * The key value must itself be JSON text with a "c" array. A missing key, unparsable text or
     * no "c" array all fall through to CollectionsKt.emptyList().
     */
    public final List getAgendaCommands() {
        List commands;
        String keyValue = getKeyValue("pls_agenda_comandos_{pid}");
        if (keyValue != null) {
            JSONArray agendaArray = null;
            try {
                agendaArray = new JSONObject(keyValue).optJSONArray("c");
            } catch (Exception unused) {
            }
            if (agendaArray != null) {
                String market = this.json.optString("mercado");
                // One zone, chosen from the "mercado" text, is used to parse both date fields of
                // every command.
                ZoneId zone = AbstractAtomicUpdater.zoneOf(market);
                IntRange indexRange = RangesKt.until(0, agendaArray.length());
                commands = new ArrayList();
                IntIterator indexIterator = indexRange.iterator();
                while (indexIterator.hasNext()) {
                    // `optJSONObject` gives null for entries that are not objects, and those
                    // entries add no command.
                    JSONObject commandJson = agendaArray.optJSONObject(indexIterator.nextInt());
                    AgendaCommand command = null;
                    if (commandJson != null) {
                        Object rawId = commandJson.opt("id");
                        // Any JSON type is turned into text, so a numeric id 42 becomes "42".
                        String id = rawId != null ? rawId.toString() : null;
                        // blank ids and the literal "null" count as missing
                        if (id != null && (StringsKt.isBlank(id) || id.equals("null"))) {
                            id = null;
                        }
                        if (id != null) {
                            // Troop counts are kept as text; a blank or exactly "0" count drops
                            // the unit, so {"a":5,"b":0} gives {a=5}.
                            LinkedHashMap troops = new LinkedHashMap();
                            JSONObject troopsJson = commandJson.optJSONObject("tropas");
                            if (troopsJson != null) {
                                Iterator<String> keys = troopsJson.keys();
                                while (keys.hasNext()) {
                                    String unit = keys.next();
                                    Object rawCount = troopsJson.opt(unit);
                                    String count = rawCount != null ? rawCount.toString() : null;
                                    if (count == null) {
                                        count = "";
                                    }
                                    if (!StringsKt.isBlank(count) && !count.equals("0")) {
                                        troops.put(unit, count);
                                    }
                                }
                            }
                            String origin = commandJson.optString("origem");
                            String destination = commandJson.optString("destino");
                            String actionType = commandJson.optString("actionType");
                            // `optString` returns "" for a missing field, so a missing or blank
                            // action type both become "Ataque".
                            if (StringsKt.isBlank(actionType)) {
                                actionType = "Ataque";
                            }
                            String sended = commandJson.optString("sended");
                            boolean opened = commandJson.optBoolean("opened");
                            command = new AgendaCommand(id, origin, destination, actionType, sended, opened, AgendaUtils.parseDateTime(commandJson.optString("dateTime"), zone), AgendaUtils.parseDateTime(commandJson.optString("horaEnvio"), zone), troops);
                        }
                    }
                    // Entries without a usable id are skipped silently rather than failing the
                    // whole list.
                    if (command != null) {
                        commands.add(command);
                    }
                }
                return commands;
            }
        }
        commands = CollectionsKt.emptyList();
        return commands;
    }

    public final Set getDisconnectedPlayers() {
        // The key value is JSON array text; a missing key is read as "[]" and so gives an empty
        // set.
        String keyValue = getKeyValue("pls_desligados");
        if (keyValue == null) {
            keyValue = "[]";
        }
        try {
            JSONArray idArray = new JSONArray(keyValue);
            IntRange indexRange = RangesKt.until(0, idArray.length());
            ArrayList ids = new ArrayList();
            IntIterator indexIterator = indexRange.iterator();
            while (indexIterator.hasNext()) {
                Object opt = idArray.opt(indexIterator.nextInt());
                // Only string elements are kept, so ["a", 5, "a"] gives {"a"}: the number is
                // dropped and `toSet` merges the duplicate.
                String id = opt instanceof String ? (String) opt : null;
                if (id != null) {
                    ids.add(id);
                }
            }
            return CollectionsKt.toSet(ids);
        } catch (Exception unused) {
            return SetsKt.emptySet();
        }
    }

    public final Set getGroups() {
        Set set;
        JSONArray groupArray = this.json.optJSONArray("grupos");
        if (groupArray != null) {
            IntRange indexRange = RangesKt.until(0, groupArray.length());
            ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexRange, 10));
            IntIterator indexIterator = indexRange.iterator();
            while (indexIterator.hasNext()) {
                // Each element is read with `optString`, and `toSet` then merges repeated names
                // while keeping first-seen order.
                groups.add(groupArray.optString(indexIterator.nextInt()));
            }
            set = CollectionsKt.toSet(groups);
        } else {
            set = SetsKt.emptySet();
        }
        return set;
    }

    public final PlayerStatus getPlayerStatus(long currentTime) {
        List portraits;
        JSONObject portraitsJson = this.json.optJSONObject("retratos");
        if (portraitsJson == null) {
            portraits = CollectionsKt.emptyList();
        } else {
            Iterator<String> keys = portraitsJson.keys();
            ValueMapper valueMapper = new ValueMapper(3, portraitsJson);
            // Each key of "retratos" is mapped through `ValueMapper` with the portraits object,
            // and entries matched by `PlayerComparator.instance` are dropped; the rest are used as
            // `PortraitData`.
            portraits = SequencesKt.toList(SequencesKt.filterNot(SequencesKt.map(SequencesKt.asSequence(keys), valueMapper), PlayerComparator.instance));
        }
        String keyValue = getKeyValue("pls_executor_{pid}");
        // A blank executor value is treated the same as a missing one.
        String executor = (keyValue == null || StringsKt.isBlank(keyValue)) ? null : keyValue;
        // Without any portrait there is nothing to report, so the status is null.
        if (portraits.isEmpty()) {
            return null;
        }
        // most recent portrait overall
        Iterator iterator = portraits.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        PortraitData latest = (PortraitData) iterator.next();
        if (iterator.hasNext()) {
            long latestTime = latest.timestamp;
            do {
                PortraitData next = (PortraitData) iterator.next();
                long nextTime = next.timestamp;
                // The comparison is strict, so on equal timestamps the portrait that comes earlier
                // in the list wins.
                if (latestTime < nextTime) {
                    latest = next;
                    latestTime = nextTime;
                }
            } while (iterator.hasNext());
        }
        // portraits reported within the last 2100000 ms
        ArrayList recent = new ArrayList();
        for (Object portrait : portraits) {
            // With `currentTime` 10,000,000, a portrait at 8,000,000 is kept (difference
            // 1,900,000... actually 2,000,000 < 2,100,000) and one at 7,900,000 is dropped
            // (difference 2,100,000 is not less); a timestamp ahead of `currentTime` gives a
            // negative difference and is kept.
            if (currentTime - ((PortraitData) portrait).timestamp < 2100000) {
                recent.add(portrait);
            }
        }
        // prefer the executor's portrait, else the most recent one, else the latest overall
        Iterator recentIterator = recent.iterator();
        PortraitData selected;
        while (true) {
            if (!recentIterator.hasNext()) {
                selected = null;
                break;
            }
            selected = (PortraitData) recentIterator.next();
            // Takes the first recent portrait whose device equals the executor value.
            if (Intrinsics.areEqual(selected.device, executor)) {
                break;
            }
        }
        if (selected == null) {
            // No executor match: the newest recent portrait is chosen, and ties keep the earlier
            // one.
            Iterator fallbackIterator = recent.iterator();
            if (!fallbackIterator.hasNext()) {
                selected = null;
            } else {
                selected = (PortraitData) fallbackIterator.next();
                if (fallbackIterator.hasNext()) {
                    long selectedTime = selected.timestamp;
                    do {
                        PortraitData next = (PortraitData) fallbackIterator.next();
                        long nextTime = next.timestamp;
                        if (selectedTime < nextTime) {
                            selected = next;
                            selectedTime = nextTime;
                        }
                    } while (fallbackIterator.hasNext());
                }
            }
            if (selected == null) {
                // Reached only when no portrait is recent, so the selection falls back to the
                // newest portrait overall.
                selected = latest;
            }
        }
        // Alerts come from every recent portrait, or from the latest portrait alone when none is
        // recent.
        Iterable sources = recent.isEmpty() ? CollectionsKt.listOf(latest) : recent;
        ArrayList alerts = new ArrayList();
        for (Object source : sources) {
            CollectionsKt.addAll(alerts, (Iterable) ((PortraitData) source).alerts);
        }
        HashSet seenIds = new HashSet();
        ArrayList uniqueAlerts = new ArrayList();
        Iterator alertIterator = alerts.iterator();
        while (alertIterator.hasNext()) {
            ItemEntry itemEntry = (ItemEntry) alertIterator.next();
            // `HashSet.add` is false for an id already seen, so only the first alert with each id
            // is kept, in source order.
            if (seenIds.add(itemEntry.id)) {
                uniqueAlerts.add(itemEntry);
            }
        }
        Iterator byName = CollectionsKt.sortedWith(portraits, new OrderComparator(10)).iterator();
        PortraitData named;
        while (true) {
            if (!byName.hasNext()) {
                named = null;
                break;
            }
            named = (PortraitData) byName.next();
            // Takes the first non-blank name in OrderComparator(10) order. The result is "" when
            // every name is blank.
            if (!StringsKt.isBlank(named.playerName)) {
                break;
            }
        }
        String playerName = named != null ? named.playerName : null;
        if (playerName == null) {
            playerName = "";
        }
        Iterator byId = CollectionsKt.sortedWith(portraits, new OrderComparator(11)).iterator();
        PortraitData identified;
        while (true) {
            if (!byId.hasNext()) {
                identified = null;
                break;
            }
            identified = (PortraitData) byId.next();
            // Same rule as the name: first non-blank id in OrderComparator(11) order, else "".
            if (!StringsKt.isBlank(identified.playerId)) {
                break;
            }
        }
        String playerId = identified != null ? identified.playerId : null;
        if (playerId == null) {
            playerId = "";
        }
        // The reported timestamp always comes from the newest portrait overall, even when a
        // different portrait was selected.
        long latestTimestamp = latest.timestamp;
        // rounds of the last 60000 ms
        ArrayList recentRounds = new ArrayList();
        // Rounds are taken from the selected portrait only, and a round must be strictly newer
        // than `currentTime - 60000`: with `currentTime` 100000, a round at 40001 is kept and one
        // at 40000 is dropped.
        Iterator roundIterator = ((Iterable) selected.rounds).iterator();
        while (roundIterator.hasNext()) {
            Object round = roundIterator.next();
            if (((EventRecord) round).timestamp > currentTime - 60000) {
                recentRounds.add(round);
            }
        }
        // Attacks come from the newest portrait; the last argument is true when no portrait fell
        // inside the recent window.
        return new PlayerStatus(playerName, playerId, latestTimestamp, CollectionsKt.sortedWith(recentRounds, new OrderComparator(9)), uniqueAlerts, latest.attacks, recent.isEmpty());
    }

    /**
     * Looks up `chaves.<key>.t`; returns null when "chaves" is missing, the entry is missing or
     * not an object, or "t" is missing or JSON null. Otherwise `optString` returns "t" as text, so
     * a number is also returned as text.
     */
    public final String getKeyValue(String key) {
        JSONObject root = this.json;
        JSONObject keys = root.optJSONObject("chaves");
        if (keys == null) {
            keys = new JSONObject();
        }
        JSONObject entry = keys.optJSONObject(key);
        if (entry == null || entry.isNull("t")) {
            return null;
        }
        return entry.optString("t");
    }
}
