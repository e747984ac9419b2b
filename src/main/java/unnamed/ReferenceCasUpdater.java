/*
 * Implements compare-and-set on FutureState fields by synchronizing on the owner: each cas method
 * succeeds only while the field still holds the expected reference, compared with ==, then stores
 * the new value. casState takes no new value and always installs StateMarker.SENTINEL. setNext and
 * setThread write plain node fields without locking.
 */
package unnamed;

public final class ReferenceCasUpdater extends AbstractAtomicUpdater {
    @Override
    public final void setNext(WaiterNode node, WaiterNode update) {
        node.next = update;
    }

    @Override
    public final void setThread(WaiterNode node, Thread update) {
        node.thread = update;
    }

    @Override
    public final boolean casState(FutureState owner, StateMarker expect) {
        // The new state is fixed, whatever the caller expects to follow.
        StateMarker state = StateMarker.SENTINEL;
        synchronized (owner) {
            if (owner.state != expect) {
                return false;
            }
            owner.state = state;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState owner, Object expect, Object update) {
        synchronized (owner) {
            if (owner.value != expect) {
                return false;
            }
            owner.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState owner, WaiterNode expect, WaiterNode update) {
        synchronized (owner) {
            if (owner.waiters != expect) {
                return false;
            }
            owner.waiters = update;
            return true;
        }
    }
}
