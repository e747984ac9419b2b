/*
 * Builds the agenda's JSON for a ScheduledCommand and adds it to an agenda document. toJson maps
 * the command's fields onto the agenda's keys. addToAgenda parses the agenda text with
 * objectOrEmpty, makes sure a "c" array exists, appends the command and serializes the whole
 * object again. Keys other than "c" pass through unchanged.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A command in the agenda's JSON form (the fields ArmyDataReader.getAgendaCommands reads). */
public final class CommandJson {
    /**
     * Only static helpers; no instances.
     */
    private CommandJson() {
    }

    public static JSONObject toJson(ScheduledCommand command) {
        try {
            JSONObject troops = new JSONObject();
            // Raw map entries: each key is cast to String and each count is stored as it is.
            for (Object entry : command.troops.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                troops.put((String) e.getKey(), e.getValue());
            }
            JSONObject json = new JSONObject()
                    .put("id", command.id)
                    .put("origem", command.origin)
                    .put("destino", command.target)
                    .put("actionType", command.type)
                    .put("tropas", troops)
                    .put("dateTime", command.dateTime)
                    .put("criado", command.createdAt)
                    .put("fonte", command.source);
            // "sended" and "opened" are written only when set, so an unsent or unopened command
            // has no such key instead of a null.
            if (command.sent != null) {
                json.put("sended", command.sent);
            }
            if (command.opened != null) {
                json.put("opened", command.opened.booleanValue());
            }
            return json;
        } catch (JSONException e) {
            // JSONException is checked; it is rethrown unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    /** The agenda text with the command appended to its "c" list; a missing or unreadable agenda starts empty. */
    public static String addToAgenda(String agenda, ScheduledCommand command) {
        JSONObject json = objectOrEmpty(agenda);
        try {
            // optJSONArray returns null both when "c" is missing and when it holds a non-array, so
            // a non-array "c" is replaced by a new list.
            JSONArray list = json.optJSONArray("c");
            if (list == null) {
                list = new JSONArray();
                json.put("c", list);
            }
            list.put(toJson(command));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The JSON object the text holds; an empty one when the text is null or no JSON object. */
    public static JSONObject objectOrEmpty(String text) {
        try {
            // Null becomes "{}". Text that is a JSON array or not JSON throws JSONException and
            // falls to the empty object.
            return new JSONObject(text == null ? "{}" : text);
        } catch (JSONException unreadable) {
            return new JSONObject();
        }
    }
}
