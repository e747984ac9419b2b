/*
 * Either a compiled Pattern, from the regex constructor, or, from the no-argument constructor, no
 * pattern and a settable target slot.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regex object (pattern); also a one-slot holder (target) for a picker's empty text (StateWorker 1). */
public final class CommandLog {
    public final Object pattern;
    public Object target;

    public CommandLog(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public CommandLog() {
        this.pattern = null;
    }
}
