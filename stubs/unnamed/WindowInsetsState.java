package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx WindowInsetsCompat, passed through InsetsViewCallback.onProgress; nothing
// reads the platform insets it is made from.
public final class WindowInsetsState {
    public WindowInsetsState(WindowInsets insets) {
    }
}
