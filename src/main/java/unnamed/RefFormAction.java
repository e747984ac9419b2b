package unnamed;

/** An action on the command form that also reads a shared holder; kind 4 takes the picked village as the target. */
public final class RefFormAction implements ReadyCallback {
    public final ValueHolder holder;
    public final int kind;
    public final AttackForm form;

    public RefFormAction(ValueHolder holder, int kind, AttackForm form) {
        this.holder = holder;
        this.kind = kind;
        this.form = form;
    }

    @Override
    public Object invokeSuspend(Object result) {
        form.setTarget((ActionEntry) result, (Coordinates) holder.value);
        return DoneResult.DONE;
    }
}
