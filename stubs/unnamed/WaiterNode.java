/*
 * Captures the thread that builds the node; next links to the following waiter.
 */
package unnamed;

// Stand-in for the futures library's waiter: a blocked thread in a linked stack.
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }
}
