/*
 * Declares the compare-and-set and plain-set hooks that a future implementation uses on its waiter
 * list, state and value, leaving the atomics to subclasses. Alongside them sits a static lookup
 * from market code to game time zone.
 */
package unnamed;

import java.time.ZoneId;

// The abstract compare-and-set operations on a FutureState stand for the futures library's atomic helper
// (ReferenceCasUpdater implements them); zoneOf is the app's own: the game time of each server's market.
public abstract class AbstractAtomicUpdater {

    public abstract void setThread(WaiterNode node, Thread update);

    public abstract void setNext(WaiterNode node, WaiterNode update);

    public abstract boolean casWaiters(FutureState owner, WaiterNode expect, WaiterNode update);

    public abstract boolean casState(FutureState owner, StateMarker expect);

    public abstract boolean casValue(FutureState owner, Object expect, Object update);

    /** The game time zone of a market code: "br", "pt", "en" and "us", the servers of ServerNames; other codes use the device zone. */
    public static ZoneId zoneOf(String market) {
        if ("br".equals(market)) {
            return ZoneId.of("America/Sao_Paulo");
        }
        if ("pt".equals(market)) {
            return ZoneId.of("Europe/Lisbon");
        }
        if ("en".equals(market)) {
            return ZoneId.of("Europe/London");
        }
        if ("us".equals(market)) {
            return ZoneId.of("America/New_York");
        }
        // Any other code, null included, falls to the device zone, because each equals call is
        // made on the literal.
        return ZoneId.systemDefault();
    }
}
