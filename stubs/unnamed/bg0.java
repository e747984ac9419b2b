// Stand-in for the event transport library's guard that runs work under a lock.
package unnamed;

/** The guard: v runs the task under its lock. */
public final class bg0 implements tk0 {
    private final Object lock = new Object();

    public void v(Runnable task) {
        synchronized (lock) {
            task.run();
        }
    }
}
