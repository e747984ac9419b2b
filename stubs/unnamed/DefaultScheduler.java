// Stand-in for the event transport library's default scheduler.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/** Event scheduler: finds the backend by name, decorates the event and stores it in the event store under the guard. */
public final class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final List eventStore = new CopyOnWriteArrayList();
    private final Object lock = new Object();
    /**
     * A plain lock here; the library's guard runs the task in a database transaction of its event
     * store.
     */
    public final SynchronizationGuard guard = task -> {
        synchronized (lock) {
            task.run();
        }
    };

    /** Hands the scheduling to DispatchTask 4 (an executor would run it in the library; here it runs now). */
    public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        new DispatchTask(this, transportContext, callback, event).run();
    }

    /** Backends by name. */
    public static final class BackendRegistry {
        private final HashMap<String, TransportBackend> backends = new HashMap<>();

        public void put(String name, TransportBackend backend) {
            backends.put(name, backend);
        }

        public TransportBackend get(String name) {
            return backends.get(name);
        }
    }
}
