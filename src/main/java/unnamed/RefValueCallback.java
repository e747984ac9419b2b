/*
 * Reads holder.value on every call rather than at construction, so a changed origin shows in the
 * next label. The work is done by a fresh StateWorker of kind 2.
 */
package unnamed;

/** A row label that reads a shared holder; kind 1 labels a target row with its distance from the held origin (StateWorker 2). */
public final class RefValueCallback implements ReadyCallback {
    public final ValueHolder holder;
    public final Object target;

    public RefValueCallback(ValueHolder holder, int kind, Object target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return new StateWorker(holder.value, 2, target).invokeSuspend(result);
    }
}
