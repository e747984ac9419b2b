// Stand-in for an androidx cancellable operation.
package unnamed;

// cancel() runs onCancel once.
public final class CancellableOperation {
    public final Runnable onCancel;
    public boolean canceled;

    public CancellableOperation(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public void cancel() {
        if (!canceled) {
            canceled = true;
            onCancel.run();
        }
    }
}
