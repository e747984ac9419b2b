// Stand-in for androidx FragmentActivity.HostCallbacks: the host bound to a HostActivity.
package unnamed;

public final class HostCallbacks extends ActivityHost {
    public HostCallbacks(HostActivity activity) {
        super(activity);
    }
}
