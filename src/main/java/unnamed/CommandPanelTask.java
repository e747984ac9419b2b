package unnamed;

import android.os.Handler;

import com.psevolution.paulinhoscripts.MainActivity;

import java.util.concurrent.Callable;

/**
 * The panel's background work; kind picks it. 0 connects with a code (connection holds the ActionRequest)
 * and hands DispatchTask 7 the result. 1 loads the world list and the open world (world: its code or null).
 * 2 cancels the command in change on world (StateWorker 3, then DispatchTask's default). 3 saves world's
 * settings (change: the StateWorker that computes the changed keys; then DispatchTask 8 with message).
 */
public final class CommandPanelTask implements Runnable {
    public final CommandPanel panel;
    public final Object connection;
    public final Object world;
    public final Object change;
    public final int kind;
    public final String message;

    public CommandPanelTask(CommandPanel panel, Object connection, Object world, Object change, int kind) {
        this(panel, connection, world, change, kind, null);
    }

    public CommandPanelTask(CommandPanel panel, Object connection, Object world, Object change, int kind, String message) {
        this.panel = panel;
        this.connection = connection;
        this.world = world;
        this.change = change;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        MainActivity activity = panel.activity;
        Handler handler = activity.mainHandler;
        switch (kind) {
            case 0: {
                ActionRequest request = (ActionRequest) this.connection;
                handler.post(new DispatchTask(panel, request, runCatching(() -> ConnectionState.connect(activity, request)), 7));
                return;
            }
            case 1: {
                ConnectionState connection = (ConnectionState) this.connection;
                String world = (String) this.world;
                // The world list and the open world's data fail apart, so a world that fails to load keeps the list.
                Object worlds = runCatching(() -> connection.worlds(activity.worldPlayers));
                Object data = world == null ? null : runCatching(() -> new PanelUpdate(world, connection.world(world)));
                handler.post(() -> panel.onRefreshed(connection, worlds, data));
                return;
            }
            case 2: {
                ConnectionState connection = (ConnectionState) this.connection;
                ListItem world = (ListItem) this.world;
                AgendaFlag flag = new AgendaFlag();
                Object result = runCatching(() -> connection.change(world.world, new StateWorker(change, 3, flag)));
                handler.post(new DispatchTask(result, panel, flag, 9));
                return;
            }
            default: {
                ConnectionState connection = (ConnectionState) this.connection;
                ListItem world = (ListItem) this.world;
                Object result = runCatching(() -> connection.change(world.world, (ReadyCallback) change));
                handler.post(new DispatchTask(result, panel, message, 8));
                return;
            }
        }
    }

    /** The work's value, or its failure as a ResultFailure. */
    public static Object runCatching(Callable<Object> work) {
        try {
            return work.call();
        } catch (Throwable error) {
            return ResultUtils.createFailure(error);
        }
    }
}
