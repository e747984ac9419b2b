// Stand-in for the event transport library's backend that stamps events with its name.
package unnamed;

import java.util.HashMap;

/** A transport backend that stamps each event with its name before it is stored. */
public final class qc implements ln0 {
    public final String name;

    public qc(String name) {
        this.name = name;
    }

    public o8 a(o8 event) {
        HashMap<String, String> metadata = new HashMap<>(event.c);
        metadata.put("backend", name);
        return new o8(event.a, event.b, metadata);
    }
}
