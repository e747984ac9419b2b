// Stand-in for kotlin's addAll(Iterable) into a collection.
package unnamed;

import java.util.Collection;

public final class ListOps {
    public static boolean addAll(Iterable items, Collection target) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }
}
