/*
 * Casts the result to ActionEntry and hands it to setTarget; any other result type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

/** The target picker's choice (kind 4, the only one): the picked village becomes the form's target; the holder is not read. */
public final class RefFormAction implements ReadyCallback {
    public final AttackForm form;

    public RefFormAction(ValueHolder holder, int kind, AttackForm form) {
        this.form = form;
    }

    @Override
    public Object invokeSuspend(Object result) {
        form.setTarget((ActionEntry) result);
        return Unit.INSTANCE;
    }
}
