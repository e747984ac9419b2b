// Stand-in for kotlin's listOf(vararg).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyListHolder.INSTANCE;
    }
}
