/*
 * invoke builds a fresh HashMap from playerId to that owner's villages, keeping index order within
 * each list. The kind argument is not stored, so every instance groups the same way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Lazy initializer; kind 0 groups a CoordinateIndex's villages by owner id. */
public final class PayloadHolder implements Function0<Object> {
    public final Object payload;

    public PayloadHolder(int kind, Object payload) {
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        CoordinateIndex index = (CoordinateIndex) payload;
        HashMap<Integer, List<ActionEntry>> groups = new HashMap<>();
        for (Object item : index.entries) {
            ActionEntry entry = (ActionEntry) item;
            groups.computeIfAbsent(entry.playerId, k -> new ArrayList<>()).add(entry);
        }
        return groups;
    }
}
