/*
 * Immutable result of a form check; the three final fields are set together by the constructor and
 * never change.
 */
package unnamed;

/** The outcome of checking a command form: valid or the first problem, and the command's instant. */
public final class FormCheck {
    public final boolean valid;
    public final String error;
    public final long whenMillis;

    public FormCheck(boolean valid, String error, long whenMillis) {
        this.valid = valid;
        this.error = error;
        this.whenMillis = whenMillis;
    }
}
