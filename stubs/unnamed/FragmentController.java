// Stand-in for androidx FragmentController: ties the activity to its fragment host.
package unnamed;

public final class FragmentController {
    public final FragmentHostCallback mHost;

    public FragmentController(FragmentHostCallback host) {
        this.mHost = host;
    }
}
