// Stand-in for kotlin's mapOf(pair).
package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapUtils {
    public static Map singleEntryMap(ValuePair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        return Collections.singletonMap(pair.first, pair.second);
    }
}
