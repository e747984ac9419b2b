/*
 * Runs ActivityHolder.saveVault on whatever thread executes it; target has to be an
 * ActivityHolder.
 */
package unnamed;

/** Saves the script vault (an ActivityHolder) in the background; kind 3 is the only kind used. */
public final class TaskRunnable implements Runnable {
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ActivityHolder) this.target).saveVault();
    }
}
