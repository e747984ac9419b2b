// Stand-in for a Kotlin collections helper (first element).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Collection helper: q0 gives the first element in iteration order. */
public final class df {
    public static Object q0(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
