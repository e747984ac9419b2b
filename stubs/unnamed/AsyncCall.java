// Stand-in for okhttp's AsyncCall (callsPerHost = calls to the same host): runs the call through okhttp3 on
// the dispatcher's executor and hands the outcome to its callback.
// The dispatcher (HttpClient.dispatcher, an ActivityHolder) keeps queued calls in `pending` and running ones
// in `items`; its runPending() is AsyncCall.promoteAndExecute(this, executor).
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {
    /**
     * Fixed here; okhttp's dispatcher takes 64 and 5 only as defaults of limits that callers can
     * change.
     */
    public static final int MAX_REQUESTS = 64;
    public static final int MAX_REQUESTS_PER_HOST = 5;

    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);
    public final HttpCall call;
    public final HttpCallback responseCallback;

    public AsyncCall(HttpCall call, HttpCallback callback) {
        this.call = call;
        this.responseCallback = callback;
    }

    // Moves queued calls to running within the limits, then starts them outside the lock.
    public static void promoteAndExecute(ActivityHolder dispatcher, ExecutorService executor) {
        List<AsyncCall> started = new ArrayList<>();
        synchronized (dispatcher) {
            ArrayDeque running = (ArrayDeque) dispatcher.items;
            Iterator it = ((ArrayDeque) dispatcher.pending).iterator();
            while (it.hasNext() && running.size() < MAX_REQUESTS) {
                AsyncCall call = (AsyncCall) it.next();
                if (call.callsPerHost.get() >= MAX_REQUESTS_PER_HOST) {
                    continue;
                }
                it.remove();
                call.callsPerHost.incrementAndGet();
                running.add(call);
                started.add(call);
            }
        }
        for (AsyncCall call : started) {
            call.executeOn(executor);
        }
    }

    public void executeOn(ExecutorService executor) {
        try {
            executor.execute(this);
        } catch (RejectedExecutionException ex) {
            // A plain IOException here; okhttp reports an InterruptedIOException and first ends
            // the call's exchanges.
            responseCallback.onFailure(call, new IOException("executor rejected", ex));
            finished();
        }
    }

    @Override
    public void run() {
        boolean signalled = false;
        try {
            HttpResponse response = call.getResponseWithInterceptorChain();
            signalled = true;
            responseCallback.onResponse(call, response);
        } catch (IOException ex) {
            if (!signalled) {
                responseCallback.onFailure(call, ex);
            }
        } catch (RuntimeException ex) {
            // Only RuntimeException is caught and the call is not canceled; okhttp catches any
            // Throwable and cancels the call before reporting it.
            if (!signalled) {
                responseCallback.onFailure(call, new IOException("canceled due to " + ex, ex));
            }
            throw ex;
        } finally {
            finished();
        }
    }

    private void finished() {
        ActivityHolder dispatcher = call.client.dispatcher;
        callsPerHost.decrementAndGet();
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.items).remove(this);
        }
        dispatcher.runPending();
    }
}
