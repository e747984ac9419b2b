// Stand-in for kotlin Regex's find-from helper.
package unnamed;

import java.util.regex.Matcher;

public final class LangUtils {
    // The first match at or after `from`, or null.
    public static MatchSequence matchFrom(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchSequence(matcher, input);
    }
}
