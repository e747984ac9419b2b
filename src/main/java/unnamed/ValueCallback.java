/*
 * Chooses what to do by kind on every call. target's type has to match the kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import com.psevolution.paulinhoscripts.R;

import kotlin.Unit;

/**
 * A one-argument callback picked by kind: 1 labels an origin row with the village's points
 * (target: the screen), 2 keeps a picked day in a holder (target: the holder).
 */
public final class ValueCallback implements ReadyCallback {
    public final int kind;
    public final Object target;

    public ValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 1:
                // Formats novo_pontos with the village's points; result has to be an ActionEntry.
                return ((StringResolver) target).getString(R.string.novo_pontos, ((ActionEntry) result).points);
            // Every kind other than 1 stores the value and returns Unit, Kotlin's no-result value.
            default:
                ((ValueHolder) target).value = result;
                return Unit.INSTANCE;
        }
    }
}
