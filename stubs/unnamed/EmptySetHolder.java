// Stand-in for kotlin.collections.EmptySet.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetHolder {
    public static final Set EMPTY_SET = Collections.emptySet();
}
