/*
 * Immutable snapshot with final fields set once. rounds and alerts are untyped Lists stored as the
 * caller gives them.
 */
package unnamed;

import java.util.List;

/** The player's state as ArmyDataReader.getPlayerStatus reads it from the portraits. */
public final class PlayerStatus {
    public final String name;
    public final String id;
    public final long lastSeen;
    public final List rounds;
    public final List alerts;
    public final int attacks;
    public final boolean stale;

    public PlayerStatus(String name, String id, long lastSeen, List rounds, List alerts, int attacks, boolean stale) {
        this.name = name;
        this.id = id;
        this.lastSeen = lastSeen;
        this.rounds = rounds;
        this.alerts = alerts;
        this.attacks = attacks;
        this.stale = stale;
    }
}
