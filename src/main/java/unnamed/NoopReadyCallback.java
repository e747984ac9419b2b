/*
 * Every outcome, success or failure, reaches invokeSuspend, which returns Unit and does nothing
 * else.
 */
package unnamed;

import kotlin.Unit;

// A ReadyCallback that ignores the outcome (registration in the background, nobody waiting).
public final class NoopReadyCallback implements ReadyCallback {
    // The kind (0 from PushNotifier) picks nothing here.
    public NoopReadyCallback(int kind) {
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
