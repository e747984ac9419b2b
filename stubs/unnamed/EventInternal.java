// Stand-in for the event transport library's event.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An event to send: its transport name, payload and metadata that backends add. */
public final class EventInternal {
    private final String transportName;
    private final Object payload;
    private final Map<String, String> metadata;

    public EventInternal(String transportName, Object payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventInternal(String transportName, Object payload) {
        this(transportName, payload, new HashMap<>());
    }

    public String getTransportName() {
        return transportName;
    }

    public Object getPayload() {
        return payload;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
