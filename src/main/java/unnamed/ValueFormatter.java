/*
 * Each stepper supplies its own way of turning its number into field text.
 */
package unnamed;

/** Formats a stepper's number for its field. */
public interface ValueFormatter {
    String format(Double value);
}
