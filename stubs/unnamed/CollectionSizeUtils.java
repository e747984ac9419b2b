// Stand-in for kotlin's collectionSizeOrDefault: a collection's size, else 10.
package unnamed;

import java.util.Collection;

public final class CollectionSizeUtils {
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
