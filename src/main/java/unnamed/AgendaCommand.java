/*
 * A plain immutable record of one agenda command, ordered by its scheduled time.
 */
package unnamed;

import java.util.Map;

/** A command of the world's agenda ("pls_agenda_comandos_{pid}"): times are epoch millis, null when unreadable. */
public final class AgendaCommand {
    public final String id;
    public final String origin;
    public final String destination;
    public final String actionType;
    public final String sended;
    public final boolean opened;
    public final Long dateTime;
    public final Long sendTime;
    public final Map troops;
    public final Long sortKey;

    public AgendaCommand(String id, String origin, String destination, String actionType, String sended, boolean opened, Long dateTime, Long sendTime, Map troops) {
        this.id = id;
        this.origin = origin;
        this.destination = destination;
        this.actionType = actionType;
        this.sended = sended;
        this.opened = opened;
        this.dateTime = dateTime;
        this.sendTime = sendTime;
        this.troops = troops;
        // The sort key is the scheduled time itself, so a command whose time could not be read has
        // a null key.
        this.sortKey = dateTime;
    }
}
