/*
 * Single-method callback; onFailure routes errors into invokeSuspend, so one method handles both
 * outcomes.
 */
package unnamed;

/**
 * A one-argument callback: invokeSuspend receives the result (a script's JSON text, a
 * query, or the error of an earlier step where null means success).
 */
public interface ReadyCallback {
    Object invokeSuspend(Object result);

    // A failure is handed on as the result itself.
    default void onFailure(Throwable error) {
        invokeSuspend(error);
    }
}
