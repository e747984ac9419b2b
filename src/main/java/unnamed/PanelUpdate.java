/*
 * Immutable pair of a world code and the ArmyDataReader over its updated data.
 */
package unnamed;

/** A world's data as the sync server holds it after a change. */
public final class PanelUpdate {
    public final String world;
    public final ArmyDataReader data;

    public PanelUpdate(String world, ArmyDataReader data) {
        this.world = world;
        this.data = data;
    }
}
