/*
 * Touch listener whose behaviour is chosen by kind. Kind 0 treats the target as a PopupHolder: a
 * press inside its showing popup posts the dismiss task after 250 ms and a release removes it, so
 * the task runs only if the press lasts that long; the event is never consumed. Any other kind
 * forwards events to the target GestureDetector only while the touched view, cast to Checkable, is
 * checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PopupHolder holder = (PopupHolder) this.target;
                DismissTask runnable = holder.dismissTask;
                Handler handler = holder.handler;
                PopupWindow popupWindow = holder.popupWindow;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // A press inside the showing popup schedules the task; a release cancels it
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(runnable, 250);
                } else if (action == 1) {
                    handler.removeCallbacks(runnable);
                }
                return false;
            default:
                return ((Checkable) view).isChecked() ? ((GestureDetector) this.target).onTouchEvent(motionEvent) : false;
        }
    }
}
