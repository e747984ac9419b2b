/*
 * Supplies a stepper's current number on demand, as any subtype of Number.
 */
package unnamed;

/** Reads a stepper field's current number. */
public interface ValueSource {
    Number get();
}
