// Stand-in for appcompat's popup state (action-mode popup and list popup) that PopupRunnable and PopupTouchListener drive.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class PopupHolder {
    public final PopupWindow popupWindow;
    public final View contentView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DismissTask dismissTask = new DismissTask(this);
    public ViewAlphaAnimator animator;
    public boolean animated;
    public View anchorLaidOut;
    public int pendingFlags;
    // Set while a run that dispatches pendingFlags is posted.
    public boolean invalidatePosted;
    // The panel features invalidated by dispatchFlag, in order.
    public final ArrayList<Integer> dispatched = new ArrayList<>();

    public PopupHolder(PopupWindow popupWindow, View contentView) {
        this.popupWindow = popupWindow;
        this.contentView = contentView;
    }

    public void dispatchFlag(int feature) {
        dispatched.add(feature);
    }
}
