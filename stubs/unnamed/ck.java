// Stand-in for an androidx view runnable (renamed).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Kind 1 shows the soft keyboard for the view.
public final class ck implements Runnable {
    public final View a;
    public final int b;

    public ck(View view, int kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void run() {
        ((InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(a, 0);
    }
}
