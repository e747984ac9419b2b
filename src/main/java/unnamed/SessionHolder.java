/*
 * Holds per-session state: an active flag that starts false, a transaction, a task queue, a
 * listener list and a handler bound to this holder.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder {
    public boolean active;
    public DialogBuilder transaction;
    public static final ThreadLocal THREAD_LOCAL = new ThreadLocal();
    public final TaskQueue queue = new TaskQueue();
    public final ArrayList listeners = new ArrayList();
    public final BridgeHandler handler = new BridgeHandler(3, this);

    public SessionHolder() {
        this.active = false;
    }
}
