/*
 * ReadyCallback for the attack form, switched on kind. Kind 8 casts the result to ActionEntry and
 * sets it as the origin. Every other kind treats the result as the save outcome: it clears the
 * busy state, then shows a failure text built from the panel's error message, or a success text
 * and closes the form.
 */
package unnamed;

import com.psevolution.paulinhoscripts.R;

import kotlin.Unit;

/**
 * An action on the command form picked by kind: 8 takes the picked village as the origin; any
 * other kind takes the outcome of saving the command to the agenda (the panel's update, or a
 * failure) and says how it went, closing the form once saved.
 */
public final class FormAction implements ReadyCallback {
    public final int kind;
    public final AttackForm form;

    public FormAction(int kind, AttackForm form) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AttackForm form = this.form;
        switch (kind) {
            case 8:
                form.setOrigin((ActionEntry) result);
                break;
            default: {
                EmptyEntry screen = form.screen;
                // Busy is cleared before either branch, so the form is usable again after a
                // failure as well as after a success.
                form.setBusy(false);
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    screen.handler.showMessage(screen.getString(R.string.novo_nao_salvo, screen.panel.errorMessage(error)));
                } else {
                    screen.handler.showMessage(screen.getString(R.string.novo_salvo));
                    // The form closes only on success; after a failure it stays open with its
                    // inputs, so the user can retry.
                    form.close();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
