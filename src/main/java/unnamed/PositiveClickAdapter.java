/*
 * Passes the selection on to the callback unchanged and drops the callback's return value.
 */
package unnamed;

/** Hands the date picker's confirmed selection to a callback. */
public final class PositiveClickAdapter {
    public final ReadyCallback callback;

    public PositiveClickAdapter(ReadyCallback callback) {
        this.callback = callback;
    }

    public void onPositiveButtonClick(Object selection) {
        callback.invokeSuspend(selection);
    }
}
