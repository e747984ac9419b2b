package unnamed;

import java.time.format.DateTimeFormatter;

/** The screen a command form runs on: its activity, the page bridge for messages and scripts, and the command panel. */
public final class EmptyEntry implements StringResolver {
    /** How a command's time is written in the agenda, e.g. "25/12/2026 08:30:00:250". */
    public static final DateTimeFormatter COMMAND_TIME_FORMAT = DateTimeFormatter.ofPattern("dd/MM/uuuu HH:mm:ss:SSS");

    public final FragmentActivity activity;
    public final BridgeHandler handler;
    public final CommandPanel panel;

    public EmptyEntry(FragmentActivity activity, BridgeHandler handler, CommandPanel panel) {
        this.activity = activity;
        this.handler = handler;
        this.panel = panel;
    }

    public String getString(int id) {
        return activity.getString(id);
    }

    @Override
    public String getString(int id, Object... args) {
        return activity.getString(id, args);
    }
}
