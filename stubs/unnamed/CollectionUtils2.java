// Stand-in for kotlin.sequences' asSequence/toList; a sequence is an Iterable here.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionUtils2 {
    // The sequence walks the iterator, so it can be iterated only once.
    public static Iterable sequenceOf(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        boolean[] used = new boolean[1];
        return () -> {
            if (used[0]) {
                throw new IllegalStateException("This sequence can be consumed only once.");
            }
            used[0] = true;
            return iterator;
        };
    }

    public static List toList(Iterable sequence) {
        ArrayList list = new ArrayList();
        for (Object item : sequence) {
            list.add(item);
        }
        return list;
    }
}
