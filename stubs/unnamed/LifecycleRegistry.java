// Stand-in for androidx LifecycleRegistry: keeps the last event handed to it.
package unnamed;

public final class LifecycleRegistry {
    public LifecycleEvent lastEvent;

    /**
     * Only records the event; androidx's handleLifecycleEvent also moves the lifecycle state and
     * notifies observers.
     */
    public void handleEvent(LifecycleEvent event) {
        lastEvent = event;
    }
}
