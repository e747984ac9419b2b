// Stand-in for the event transport library's store task.
package unnamed;

import kotlin.Pair;

/** Kind 0 stores a built event in the scheduler's store for its transport context. */
public final class yk implements Runnable {
    public final zk a;
    public final g9 b;
    public final o8 c;

    public yk(zk scheduler, g9 context, o8 event, int kind) {
        this.a = scheduler;
        this.b = context;
        this.c = event;
    }

    @Override
    public void run() {
        a.d.add(new Pair(b, c));
    }
}
