// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: completes its task once.
package unnamed;

public final class TaskCompletionSource {
    private final EventIntent task = new EventIntent();

    public EventIntent getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception error) {
        task.complete(null, error);
    }
}
