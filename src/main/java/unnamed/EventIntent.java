/*
 * Holds one outcome, a result or a failure, and hands it to listeners that each run once. add
 * queues a listener while the task is pending, or delivers it at once when the outcome is already
 * set. complete sets the outcome under the lock, takes a copy of the waiting list and delivers
 * outside the lock. Each delivery goes through the listener's own executor, so the caller's thread
 * never runs listener code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// A task's outcome (stand-in for the gms Task): listeners added before or after completion
// each run once on their executor.
public final class EventIntent {
    /**
     * Each entry is {Executor, ListenerAdapter, Boolean onSuccess}; deliver reads the three slots
     * back by position.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public EventIntent addOnSuccessListener(Executor executor, ListenerAdapter listener) {
        return add(executor, listener, true);
    }

    public EventIntent addOnFailureListener(Executor executor, ListenerAdapter listener) {
        return add(executor, listener, false);
    }

    private EventIntent add(Executor executor, ListenerAdapter listener, boolean onSuccess) {
        Object[] entry = {executor, listener, onSuccess};
        synchronized (this) {
            // The completion check and the queueing share one lock, so a listener added while
            // complete runs cannot be missed: it is either copied out by complete or delivered
            // here.
            if (!complete) {
                listeners.add(entry);
                return this;
            }
        }
        // Delivered outside the lock, so a slow or re-entrant executor never blocks complete or
        // other adds.
        deliver(entry);
        return this;
    }

    void complete(Object value, Exception failure) {
        List<Object[]> waiting;
        synchronized (this) {
            if (complete) {
                // A second complete throws, so the outcome is set exactly once and listeners never
                // see it change.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            error = failure;
            // Copy and clear before leaving the lock, so each waiting listener is delivered
            // exactly once and later adds go straight to deliver.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : waiting) {
            deliver(entry);
        }
    }

    private void deliver(Object[] entry) {
        ListenerAdapter listener = (ListenerAdapter) entry[1];
        boolean onSuccess = (Boolean) entry[2];
        // A listener whose flag does not match the outcome is dropped. For example, after
        // complete(5, null) success listeners get 5 and failure listeners never run.
        if (onSuccess && error == null) {
            ((Executor) entry[0]).execute(() -> listener.onSuccess(result));
        } else if (!onSuccess && error != null) {
            ((Executor) entry[0]).execute(() -> listener.onFailure(error));
        }
    }
}
