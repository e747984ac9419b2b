/*
 * Final subclass of FutureState that adds no members of its own.
 */
package unnamed;

public final class SimpleWrapper extends FutureState {
}
