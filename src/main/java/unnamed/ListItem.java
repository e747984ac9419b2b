/*
 * Value type for one world row. Equality compares all four fields, while the hash uses world
 * alone, so equal items always hash alike. The accessors derive the sort key, the zone and the tab
 * keys from these fields, and a null player marks a world with no known tab.
 */
package unnamed;

import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;

/**
 * A world of the connected vault as the panel lists it: code ("br123"), host, market and the
 * player signed in there (from the page sync), if known.
 */
public final class ListItem {
    public final String world;
    public final String host;
    public final String market;
    public final String player;

    public ListItem(String world, String host, String market, String player) {
        this.world = world;
        this.host = host;
        this.market = market;
        this.player = player;
    }

    /** Worlds sort by code, ignoring case (OrderComparator 6). */
    public final String sortKey() {
        // toLowerCase uses the default locale; "BR123" sorts as "br123".
        return world.toLowerCase();
    }

    public final String worldCode() {
        return world;
    }

    public final ZoneId zone() {
        // The zone comes from market through AbstractAtomicUpdater.zoneOf.
        return AbstractAtomicUpdater.zoneOf(market);
    }

    /** The world whose open tab can run page scripts (BridgeHandler.evaluateScript), null without a known player. */
    public final String scriptTabId() {
        // A null player gives null; otherwise the world code itself is the key.
        return player == null ? null : world;
    }

    /** The player that tab is signed in as (the second key of MainActivity.findTab). */
    public final String worldUrl() {
        // Gives "" rather than null when no player is known.
        return player == null ? "" : player;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListItem)) {
            return false;
        }
        ListItem other = (ListItem) o;
        // world must be non-null, while host, market and player may be null; areEqual counts two
        // nulls as equal.
        return world.equals(other.world) && Intrinsics.areEqual(host, other.host) && Intrinsics.areEqual(market, other.market) && Intrinsics.areEqual(player, other.player);
    }

    @Override
    public int hashCode() {
        return world.hashCode();
    }
}
