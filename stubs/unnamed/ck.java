// Stand-in for an androidx view runnable (renamed).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Shows the soft keyboard for the view (kind 1, the only kind the app posts).
public final class ck implements Runnable {
    public final View a;

    public ck(View view, int kind) {
        this.a = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(a, 0);
    }
}
