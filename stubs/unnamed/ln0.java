// Stand-in for the event transport library's backend.
package unnamed;

/** A transport backend, registered under a name. */
public interface ln0 {
}
