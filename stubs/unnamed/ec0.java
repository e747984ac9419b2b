// Stand-in for the renamed okhttp AsyncCall (c = calls to the same host, d = the call): runs the call
// through okhttp3 on the dispatcher's executor and hands the outcome to its callback.
// The dispatcher (HttpClient.b, an ActivityHolder) keeps queued calls in `pending` and running ones in
// `items`; its runPending() is ec0.b(this, executor).
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ec0 implements Runnable {
    public static final int MAX_REQUESTS = 64;
    public static final int MAX_REQUESTS_PER_HOST = 5;

    public volatile AtomicInteger c = new AtomicInteger(0);
    public final HttpCall d;
    public final HttpCallback e;

    public ec0(HttpCall call, HttpCallback callback) {
        this.d = call;
        this.e = callback;
    }

    // Moves queued calls to running within the limits, then starts them outside the lock.
    public static void b(ActivityHolder dispatcher, ExecutorService executor) {
        List<ec0> started = new ArrayList<>();
        synchronized (dispatcher) {
            ArrayDeque running = (ArrayDeque) dispatcher.items;
            Iterator it = ((ArrayDeque) dispatcher.pending).iterator();
            while (it.hasNext() && running.size() < MAX_REQUESTS) {
                ec0 call = (ec0) it.next();
                if (call.c.get() >= MAX_REQUESTS_PER_HOST) {
                    continue;
                }
                it.remove();
                call.c.incrementAndGet();
                running.add(call);
                started.add(call);
            }
        }
        for (ec0 call : started) {
            call.a(executor);
        }
    }

    public void a(ExecutorService executor) {
        try {
            executor.execute(this);
        } catch (RejectedExecutionException ex) {
            e.onFailure(d, new IOException("executor rejected", ex));
            finished();
        }
    }

    @Override
    public void run() {
        boolean signalled = false;
        try {
            HttpResponse response = d.a();
            signalled = true;
            e.onResponse(d, response);
        } catch (IOException ex) {
            if (!signalled) {
                e.onFailure(d, ex);
            }
        } catch (RuntimeException ex) {
            if (!signalled) {
                e.onFailure(d, new IOException("canceled due to " + ex, ex));
            }
            throw ex;
        } finally {
            finished();
        }
    }

    private void finished() {
        ActivityHolder dispatcher = d.b.b;
        c.decrementAndGet();
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.items).remove(this);
        }
        dispatcher.runPending();
    }
}
