// Stand-in for androidx LifecycleRegistry: records the events handed to it.
package unnamed;

import java.util.ArrayList;

public final class LifecycleRegistry {
    public LifecycleEvent lastEvent;
    public final ArrayList<LifecycleEvent> events = new ArrayList<>();

    public void handleEvent(LifecycleEvent event) {
        lastEvent = event;
        events.add(event);
    }
}
