// Stand-in for okhttp's TaskRunner: INSTANCE = the shared runner that connection pools clean up on.
package unnamed;

public final class TaskRunner {
    /**
     * This stub has no backend or task queue, unlike okhttp's runner.
     */
    public static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {}
}
