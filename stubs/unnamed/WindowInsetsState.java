package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx WindowInsetsCompat: wraps the platform insets.
public final class WindowInsetsState {
    public final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }
}
