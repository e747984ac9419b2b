// Stand-in for the event transport library's default scheduler.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/** Event scheduler: finds the backend by name (c), decorates the event and stores it through the guard (e) in d. */
public final class zk {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final Registry c = new Registry();
    public final List d = new CopyOnWriteArrayList();
    public final tk0 e = new bg0();

    /** Hands the scheduling to DispatchTask 4 (an executor would run it in the library; here it runs now). */
    public void a(g9 context, o8 event, gl callback) {
        new DispatchTask(this, context, callback, event).run();
    }

    /** Backends by name. */
    public static final class Registry {
        private final HashMap<String, ln0> backends = new HashMap<>();

        public void put(String name, ln0 backend) {
            backends.put(name, backend);
        }

        public ln0 a(String name) {
            return backends.get(name);
        }
    }
}
