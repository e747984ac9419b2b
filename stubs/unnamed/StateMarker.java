/*
 * Holds only the shared SENTINEL instance.
 */
package unnamed;

// Stand-in for the futures library's listener entry; SENTINEL marks the list as closed.
public final class StateMarker {
    public static final StateMarker SENTINEL = new StateMarker();
}
