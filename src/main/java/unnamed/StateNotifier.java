/*
 * Propagates disable and refresh events to a StateHolder. Kind 0 acts directly on a
 * DetailFragment's confirm button and header; any other kind forwards the call to each notifier in
 * a ContainerFragment's listener collection.
 */
package unnamed;

import java.util.Iterator;

public final class StateNotifier {
    public final int kind;
    public final StateHolder owner;

    /**
     * The owner must be a DetailFragment for kind 0 and a ContainerFragment otherwise, or the
     * casts below throw ClassCastException.
     */
    public StateNotifier(int i, StateHolder stateHolder) {
        this.kind = i;
        this.owner = stateHolder;
    }

    public final void disableAll() {
        switch (this.kind) {
            case 0:
                ((DetailFragment) this.owner).confirmButton.setEnabled(false);
                break;
            default:
                // Forwarding is recursive, so a container notifier in the list passes the call
                // further down its own listeners.
                Iterator it = ((ContainerFragment) this.owner).listeners.iterator();
                while (it.hasNext()) {
                    ((StateNotifier) it.next()).disableAll();
                }
                break;
        }
    }

    public final void refresh(Object obj) {
        switch (this.kind) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) this.owner;
                detailFragment.updateHeader(detailFragment.getHeaderText());
                // Recomputes the header and keeps confirm disabled until the date selector has a
                // selected item.
                detailFragment.confirmButton.setEnabled(detailFragment.dateSelector.selectedItem != null);
                break;
            default:
                Iterator it = ((ContainerFragment) this.owner).listeners.iterator();
                while (it.hasNext()) {
                    ((StateNotifier) it.next()).refresh(obj);
                }
                break;
        }
    }
}
