/*
 * A RuntimeException carrying only a cause, so checked errors can pass unchecked.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException(final Throwable cause) { super(cause); }
}
