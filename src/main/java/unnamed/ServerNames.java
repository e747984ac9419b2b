/*
 * Keeps the fixed list of server domains and their display names, and checks whether a host
 * belongs to one of them.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The game's server domains the browser opens, their display names, and the hosts the bridge hears. */
public final class ServerNames {
    public static final List<String> servers = Arrays.asList(
            "www.tribalwars.com.br", "www.tribalwars.com.pt", "www.tribalwars.net", "www.tribalwars.us");

    /**
     * Filled in the static block below, in the same order as servers.
     */
    public static final Map<String, String> namesByDomain = new LinkedHashMap<>();

    static {
        namesByDomain.put("www.tribalwars.com.br", "Brasil");
        namesByDomain.put("www.tribalwars.com.pt", "Portugal");
        namesByDomain.put("www.tribalwars.net", "Internacional");
        namesByDomain.put("www.tribalwars.us", "Estados Unidos");
    }

    /** True for a server's domain, its bare domain or any subdomain of it (a world such as br123.). */
    public static boolean isAllowedHost(String host) {
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lower-casing the same on every device locale.
        String lower = host.toLowerCase(Locale.ROOT);
        for (String server : servers) {
            String base = server.startsWith("www.") ? server.substring(4) : server;
            // The leading dot requires a whole label: for base b, "w1." + b matches, but "x" + b
            // does not.
            if (lower.equals(base) || lower.endsWith("." + base)) {
                return true;
            }
        }
        return false;
    }
}
