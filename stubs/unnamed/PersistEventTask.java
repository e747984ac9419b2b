// Stand-in for the event transport library's store task.
package unnamed;

import kotlin.Pair;

/** Kind 0 stores a built event in the scheduler's event store for its transport context. */
public final class PersistEventTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistEventTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.eventStore.add(new Pair(transportContext, event));
    }
}
