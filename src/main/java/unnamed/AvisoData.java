/*
 * Immutable record of one notice, built by AvisoReader from a page item and shown by
 * AvisoNotifier. Its fields are read directly. Missing text fields arrive as empty strings and a
 * missing time as 0.
 */
package unnamed;

/** A notice the page or the sync server hands over: id, kind, world, host, player, text and time. */
public final class AvisoData {
    public final String id;
    public final String type;
    public final String world;
    public final String host;
    public final String player;
    public final String text;
    public final long time;

    public AvisoData(String id, String type, String world, String host, String player, String text, long time) {
        this.id = id;
        this.type = type;
        this.world = world;
        this.host = host;
        this.player = player;
        this.text = text;
        this.time = time;
    }
}
