// Stand-in for androidx WindowInsetsCompat (renamed).
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

// Wraps the platform insets; a is its impl.
public final class bt0 {
    public final ys0 a;

    public bt0(WindowInsets insets) {
        this.a = new ys0(insets);
    }

    public int a() {
        return a.b.getSystemWindowInsetLeft();
    }

    public int b() {
        return a.b.getSystemWindowInsetRight();
    }

    public int c() {
        return a.b.getSystemWindowInsetBottom();
    }

    public int d() {
        return a.b.getSystemWindowInsetTop();
    }

    public WindowInsets e() {
        return a.b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof bt0 && Objects.equals(a.b, ((bt0) other).a.b);
    }

    @Override
    public int hashCode() {
        return a.b.hashCode();
    }
}
