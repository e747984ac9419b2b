// Stand-in for androidx FragmentActivity.HostCallbacks: the host bound to a FragmentActivity.
package unnamed;

public final class HostCallbacks extends FragmentHostCallback {
    public HostCallbacks(FragmentActivity activity) {
        super(activity);
    }
}
