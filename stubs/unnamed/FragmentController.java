// Stand-in for androidx FragmentController: ties the activity to its fragment host.
package unnamed;

public final class FragmentController {
    public final ActivityHost mHost;

    public FragmentController(ActivityHost host) {
        this.mHost = host;
    }
}
