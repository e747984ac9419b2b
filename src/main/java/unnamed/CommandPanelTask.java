package unnamed;

import android.os.Handler;

import com.psevolution.paulinhoscripts.MainActivity;

import java.util.concurrent.Callable;

/**
 * The panel's background work; kind picks it. 0 connects with a code (a = ActionRequest) and hands
 * DispatchTask 7 the result. 1 loads the world list and the open world (b = world code or null).
 * 2 cancels command c of world b (StateWorker 3, then DispatchTask's default). 3 saves settings of
 * world b (c = the StateWorker that computes the changed keys, then DispatchTask 8 with message).
 */
public final class CommandPanelTask implements Runnable {
    public final CommandPanel panel;
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    public final String message;

    public CommandPanelTask(CommandPanel panel, Object a, Object b, Object c, int kind) {
        this(panel, a, b, c, kind, null);
    }

    public CommandPanelTask(CommandPanel panel, Object a, Object b, Object c, int kind, String message) {
        this.panel = panel;
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        MainActivity activity = panel.activity;
        Handler handler = activity.mainHandler;
        switch (kind) {
            case 0: {
                ActionRequest request = (ActionRequest) a;
                handler.post(new DispatchTask(panel, request, runCatching(() -> ConnectionState.connect(activity, request)), 7));
                return;
            }
            case 1: {
                ConnectionState connection = (ConnectionState) a;
                String world = (String) b;
                // The world list and the open world's data fail apart, so a world that fails to load keeps the list.
                Object worlds = runCatching(() -> connection.worlds(activity.worldPlayers));
                Object data = world == null ? null : runCatching(() -> new PanelUpdate(world, connection.world(world)));
                handler.post(() -> panel.onRefreshed(connection, worlds, data));
                return;
            }
            case 2: {
                ConnectionState connection = (ConnectionState) a;
                ListItem world = (ListItem) b;
                AgendaFlag flag = new AgendaFlag();
                Object result = runCatching(() -> connection.change(world.world, new StateWorker(c, 3, flag)));
                handler.post(new DispatchTask(result, panel, flag, 9));
                return;
            }
            default: {
                ConnectionState connection = (ConnectionState) a;
                ListItem world = (ListItem) b;
                Object result = runCatching(() -> connection.change(world.world, (ReadyCallback) c));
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
