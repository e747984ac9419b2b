package unnamed;

/** Background work by kind; kind 3 saves the script vault (an ActivityHolder). */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ActivityHolder) this.target).saveVault();
    }
}
