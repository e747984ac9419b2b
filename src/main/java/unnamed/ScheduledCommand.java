/*
 * Holds one command the form builds: origin and target, command type, troop counts and send
 * date-time, plus creation time, source and delivery state. All fields are final.
 */
package unnamed;

import java.util.Map;

/** A new command as the form builds it, before it goes to the page or the agenda. */
public final class ScheduledCommand {
    public final String id;
    public final String origin;
    public final String target;
    public final String type;
    /**
     * A raw map stored by reference, so later changes to it show through.
     */
    public final Map troops;
    public final String dateTime;
    public final long createdAt;
    public final String source;
    public final String sent;
    /**
     * Boxed, so null is a third state next to true and false.
     */
    public final Boolean opened;

    public ScheduledCommand(String id, String origin, String target, String type, Map troops, String dateTime,
            long createdAt, String source, String sent, Boolean opened) {
        this.id = id;
        this.origin = origin;
        this.target = target;
        this.type = type;
        this.troops = troops;
        this.dateTime = dateTime;
        this.createdAt = createdAt;
        this.source = source;
        this.sent = sent;
        this.opened = opened;
    }
}
