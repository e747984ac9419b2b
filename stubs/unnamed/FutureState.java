package unnamed;

// Stand-in for the futures library's future state: the value, the listener state and the waiter stack.
public class FutureState {
    public volatile Object value;
    public volatile StateMarker state;
    public volatile WaiterNode waiters;
}
