// Stand-in for androidx core CancellationSignal.OnCancelListener.
package unnamed;

public interface hi {
    void onCancel();
}
