package unnamed;

import android.os.Handler;

import com.psevolution.paulinhoscripts.MainActivity;

/**
 * The panel's background work; kind picks it. 0 connects with a code (a = ActionRequest) and hands
 * DispatchTask 7 the result. 1 loads the world list and the chosen world (b = world code or null).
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
                Object result;
                try {
                    result = ConnectionState.connect(activity, request);
                } catch (Throwable error) {
                    result = ResultUtils.createFailure(error);
                }
                handler.post(new DispatchTask(panel, request, result, 7));
                return;
            }
            case 1: {
                ConnectionState connection = (ConnectionState) a;
                String world = (String) b;
                Object worlds;
                Object data = null;
                try {
                    worlds = connection.worlds(activity.worldPlayers);
                    if (world != null) {
                        data = new PanelUpdate(world, connection.world(world));
                    }
                } catch (Throwable error) {
                    worlds = ResultUtils.createFailure(error);
                }
                Object loadedWorlds = worlds;
                Object loadedData = data;
                handler.post(() -> panel.onRefreshed(connection, loadedWorlds, (PanelUpdate) loadedData));
                return;
            }
            case 2: {
                ConnectionState connection = (ConnectionState) a;
                ListItem world = (ListItem) b;
                AgendaFlag flag = new AgendaFlag();
                Object result;
                try {
                    result = connection.change(world.world, new StateWorker(c, 3, flag));
                } catch (Throwable error) {
                    result = ResultUtils.createFailure(error);
                }
                handler.post(new DispatchTask(result, panel, flag, 9));
                return;
            }
            default: {
                ConnectionState connection = (ConnectionState) a;
                ListItem world = (ListItem) b;
                Object result;
                try {
                    result = connection.change(world.world, (ReadyCallback) c);
                } catch (Throwable error) {
                    result = ResultUtils.createFailure(error);
                }
                handler.post(new DispatchTask(result, panel, message, 8));
                return;
            }
        }
    }
}
