// Stand-in for the gms task listeners (OnSuccessListener, OnFailureListener): kind 2 hands a success to a SyncCallback,
// kind 3 hands a failure to a ReadyCallback.
package unnamed;

public final class ListenerAdapter {
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.target = target;
    }

    public void onSuccess(Object result) {
        ((SyncCallback) target).onToken((String) result);
    }

    public void onFailure(Exception error) {
        ((ReadyCallback) target).onFailure(error);
    }
}
