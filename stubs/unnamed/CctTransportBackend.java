// Stand-in for the event transport library's backend that stamps events with its name.
package unnamed;

import java.util.HashMap;

/** A transport backend that stamps each event with its name before it is stored. */
public final class CctTransportBackend implements TransportBackend {
    public final String name;

    public CctTransportBackend(String name) {
        this.name = name;
    }

    @Override
    public EventInternal decorate(EventInternal event) {
        HashMap<String, String> metadata = new HashMap<>(event.getMetadata());
        metadata.put("backend", name);
        return new EventInternal(event.getTransportName(), event.getPayload(), metadata);
    }
}
