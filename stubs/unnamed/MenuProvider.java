// Stand-in for a menu provider entry of androidx MenuHostHelper.
package unnamed;

// host is the host whose menu it serves.
public final class MenuProvider {
    public final Host host;

    public MenuProvider(Host host) {
        this.host = host;
    }

    // onPrepareMenu prepares the menu; onMenuItemSelected handles a selected item and says whether
    // it did.
    public interface Host {
        void onPrepareMenu();

        boolean onMenuItemSelected();
    }
}
