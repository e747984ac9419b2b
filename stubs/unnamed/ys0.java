// Stand-in for androidx WindowInsetsCompat.Impl (renamed).
package unnamed;

import android.view.WindowInsets;

// Holds the platform insets.
public final class ys0 {
    public final WindowInsets b;

    public ys0(WindowInsets insets) {
        this.b = insets;
    }

    // Whether the insets were already consumed.
    public boolean m() {
        return b.isConsumed();
    }
}
