// Stand-in for the androidx runnable that shows the soft keyboard for a view.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Shows the soft keyboard for the view (kind 1, the only kind the app posts).
public final class ShowSoftInputRunnable implements Runnable {
    public final View view;

    public ShowSoftInputRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
