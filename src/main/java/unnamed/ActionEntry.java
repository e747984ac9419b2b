/*
 * An immutable village record, built once with its display label precomputed.
 */
package unnamed;

/** A village of the world's index: its id, name, place, owner and points. */
public final class ActionEntry {
    public final int id;
    public final String name;
    public final int x;
    public final int y;
    public final int playerId;
    public final int points;
    public final String label;

    public ActionEntry(int id, String name, int x, int y, int playerId, int points) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.playerId = playerId;
        this.points = points;
        // For example, name "A" at 500|512 gives "A (500|512)", which toString returns.
        this.label = name + " (" + x + "|" + y + ")";
    }

    public final Coordinates getTarget() {
        return new Coordinates(x, y);
    }

    @Override
    public String toString() {
        return label;
    }
}
