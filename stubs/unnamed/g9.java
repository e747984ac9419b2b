// Stand-in for the event transport library's transport context.
package unnamed;

/** Transport context of an event: a names the backend that sends it. */
public final class g9 {
    public final String a;

    public g9(String backendName) {
        this.a = backendName;
    }
}
