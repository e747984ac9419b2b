/*
 * Receives the exception when an operation reports a failure.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception e);
}
