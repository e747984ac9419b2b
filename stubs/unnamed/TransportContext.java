// Stand-in for the event transport library's transport context.
package unnamed;

/** Transport context of an event: names the backend that sends it. */
public final class TransportContext {
    /**
     * Only the backend name is kept; the library's context also has extras and a priority.
     */
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
