// Stand-in for the event transport library's guard.
package unnamed;

/** A guard that runs work in a critical section. */
public interface tk0 {
}
