package unnamed;

import com.psevolution.paulinhoscripts.R;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * The page's answer to a command handed to it, as the WebView gives it back (JSON text): {ok:true}
 * is accepted, {ok:false, motivo} refused, and null (no page helper) or a failure saves the command
 * to the agenda instead.
 */
public final class DeliveryCallback implements ReadyCallback {
    public final AttackForm form;
    public final ListItem session;
    public final ScheduledCommand command;
    public final FormCheck check;

    public DeliveryCallback(AttackForm form, ListItem session, String tabId, ScheduledCommand command, FormCheck check) {
        this.form = form;
        this.session = session;
        this.command = command;
        this.check = check;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AttackForm form = this.form;
        EmptyEntry screen = form.screen;
        form.setBusy(false);
        JSONObject answer = null;
        if (result instanceof String) {
            try {
                Object value = new org.json.JSONTokener((String) result).nextValue();
                if (value instanceof JSONObject) {
                    answer = (JSONObject) value;
                }
            } catch (Exception unreadable) {
                answer = null;
            }
        }
        if (answer == null) {
            // No helper on the page (or no answer at all): the command is kept in the agenda.
            form.saveCommand(session, command, check);
        } else if (answer.optBoolean("ok")) {
            screen.handler.showMessage(screen.getString(R.string.novo_entregue));
            form.close();
        } else {
            String motivo = answer.optString("motivo");
            screen.handler.showMessage(screen.getString(R.string.novo_recusado, motivo));
        }
        return Unit.INSTANCE;
    }
}
