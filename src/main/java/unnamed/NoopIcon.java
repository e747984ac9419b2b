/*
 * One shared instance; the private constructor keeps it the only one.
 */
package unnamed;

/**
 * Trailing mark of a menu item that opens something further: a plain chevron, no state.
 */
public final class NoopIcon {
    public static final NoopIcon instance = new NoopIcon();

    private NoopIcon() {
    }
}
