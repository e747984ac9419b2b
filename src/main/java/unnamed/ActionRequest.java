/*
 * Parses and compares connection codes; equality and hash follow the rebuilt login-password text,
 * and code always mirrors the login.
 */
package unnamed;

// A connection code of the command panel, written "login-senha": the login names the vault on the
// sync server (code); the password is never sent as it is: it feeds the key, the access token and
// the code kept on the device (toCode).
public final class ActionRequest {
    public final String code;
    public final String login;
    public final String password;

    public ActionRequest(String login, String password) {
        this.code = login;
        this.login = login;
        this.password = password;
    }

    // Null when the text is no code: both parts are needed.
    public static ActionRequest parse(String text) {
        String trimmed = text.trim();
        int dash = trimmed.indexOf('-');
        // Splits at the first dash, so "ab-c-d" gives login "ab" and password "c-d"; no dash (-1),
        // a leading dash (0) or a trailing dash returns null.
        if (dash <= 0 || dash == trimmed.length() - 1) {
            return null;
        }
        return new ActionRequest(trimmed.substring(0, dash), trimmed.substring(dash + 1));
    }

    public String toCode() {
        return login + "-" + password;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionRequest && ((ActionRequest) other).toCode().equals(toCode());
    }

    @Override
    public int hashCode() {
        return toCode().hashCode();
    }
}
