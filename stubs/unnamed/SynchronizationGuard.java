// Stand-in for the event transport library's synchronization guard.
package unnamed;

/** A guard that runs work in a critical section. */
public interface SynchronizationGuard {
    /**
     * This stub takes a Runnable and returns nothing; the library's guard returns the critical
     * section's result.
     */
    void runCriticalSection(Runnable task);
}
