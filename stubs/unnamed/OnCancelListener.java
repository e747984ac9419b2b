// Stand-in for androidx core CancellationSignal.OnCancelListener.
package unnamed;

public interface OnCancelListener {
    void onCancel();
}
