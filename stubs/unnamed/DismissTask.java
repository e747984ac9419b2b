// Stand-in for appcompat's list popup timed task.
package unnamed;

// Dismisses the holder's popup window.
public final class DismissTask implements Runnable {
    public final PopupHolder holder;

    public DismissTask(PopupHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.popupWindow.dismiss();
    }
}
