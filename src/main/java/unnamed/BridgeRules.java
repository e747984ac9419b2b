/*
 * Limits for what a page script may pass through the bridge. Vault keys are checked by length.
 * Vault values are checked by type and by the length of their text form. HTTP methods come from a
 * fixed allow list. Header names are refused when they are in blockedHeaders or when
 * headerNameFilter's pattern matches them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the page bridge accepts from a script: vault keys and values, HTTP methods and headers. */
public final class BridgeRules {
    /**
     * Counted in UTF-16 chars, the unit String.length uses.
     */
    public static final int MAX_KEY_LENGTH = 200;
    public static final int MAX_VALUE_LENGTH = 100000;

    /**
     * Membership is an exact, case-sensitive match, so "get" is not in the set.
     */
    public static final Set<String> allowedMethods = new HashSet<>(Arrays.asList("GET", "POST", "PUT", "PATCH", "DELETE", "HEAD", "OPTIONS"));

    // Lower-case names the page may not set; the client or the cookie jar sets them.
    public static final Set<String> blockedHeaders = new HashSet<>(Arrays.asList(
            "accept-charset", "accept-encoding", "access-control-request-headers", "access-control-request-method",
            "connection", "content-length", "cookie", "cookie2", "date", "dnt", "expect", "host", "keep-alive",
            "origin", "referer", "te", "trailer", "transfer-encoding", "upgrade", "via"));

    // Names starting with "proxy-" or "sec-", in any case.
    public static final CommandLog headerNameFilter = new CommandLog("(?i)^(proxy-|sec-)");

    /** A key is 1 to 200 characters of text. */
    public static boolean isValidKey(String key) {
        // Example: "" fails, a 200-char key passes, a 201-char key fails. Null fails.
        return key != null && key.length() > 0 && key.length() <= MAX_KEY_LENGTH;
    }

    /** A value is text, a number, a boolean or a JSON object or array, at most 100000 characters as JSON. */
    public static boolean isValidValue(Object value) {
        // A null value fails every instanceof, so null is rejected here.
        if (!(value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray)) {
            return false;
        }
        // A string is measured by its own length. Other values are measured by their toString
        // form: 42 gives "42" (2 chars), and a JSONObject gives its serialized text.
        String text = value instanceof String ? (String) value : value.toString();
        return text.length() <= MAX_VALUE_LENGTH;
    }
}
