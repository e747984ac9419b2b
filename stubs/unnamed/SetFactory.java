// Stand-in for kotlin's setOf(vararg): keeps the given order.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetFactory {
    public static Set setOf(Object[] elements) {
        return elements.length > 0 ? new LinkedHashSet(Arrays.asList(elements)) : EmptySetHolder.EMPTY_SET;
    }
}
