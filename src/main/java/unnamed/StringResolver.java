/*
 * Lets code format string resources without holding a Context directly.
 */
package unnamed;

/** Something that formats app strings (a screen or a context). */
public interface StringResolver {
    String getString(int id, Object... args);
}
