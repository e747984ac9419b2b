// Stand-in for kotlin's listOf(element): a one-element list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Utf8 {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
