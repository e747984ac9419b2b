// Stand-in for kotlin's closeFinally and Regex's find-from helper.
package unnamed;

import java.util.regex.Matcher;

public final class LangUtils {
    // Closes the resource; when a failure is already on its way, a failure to close is added to it.
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw IoUtils.sneaky(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    // The first match at or after `from`, or null.
    public static MatchSequence matchFrom(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchSequence(matcher, input);
    }
}
