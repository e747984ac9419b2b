// Stand-in for the event transport library's event.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An event to send: its name, payload and metadata that backends add. */
public final class o8 {
    public final String a;
    public final Object b;
    public final Map<String, String> c;

    public o8(String name, Object payload, Map<String, String> metadata) {
        this.a = name;
        this.b = payload;
        this.c = metadata;
    }

    public o8(String name, Object payload) {
        this(name, payload, new HashMap<>());
    }
}
