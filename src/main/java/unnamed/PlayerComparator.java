/*
 * Returns true for null and false for anything else, so removing the matches keeps only the
 * portraits that parsed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The "is null" predicate that drops portraits that did not parse (filterNotNull). */
public final class PlayerComparator implements Function1<Object, Boolean> {
    public static final PlayerComparator instance = new PlayerComparator();

    @Override
    public Boolean invoke(Object value) {
        return value == null;
    }
}
