package unnamed;

import java.time.ZoneId;

// Stand-in for the futures library's atomic helper: the compare-and-set operations on a FutureState.
public abstract class AbstractAtomicUpdater {

    public abstract void setThread(WaiterNode node, Thread update);

    public abstract void setNext(WaiterNode node, WaiterNode update);

    public abstract boolean casWaiters(FutureState owner, WaiterNode expect, WaiterNode update);

    public abstract boolean casState(FutureState owner, StateMarker expect);

    public abstract boolean casValue(FutureState owner, Object expect, Object update);

    /** The time zone of a game market code ("br", "pt"); other codes use the device zone. */
    public static ZoneId zoneOf(String market) {
        if ("br".equals(market)) {
            return ZoneId.of("America/Sao_Paulo");
        }
        if ("pt".equals(market)) {
            return ZoneId.of("Europe/Lisbon");
        }
        return ZoneId.systemDefault();
    }
}
