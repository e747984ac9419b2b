// Stand-in for androidx WindowInsetsCompat.
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

// Wraps the platform insets in its impl.
public final class WindowInsetsCompat {
    // Holds the platform insets.
    public static final class Impl {
        public final WindowInsets mPlatformInsets;

        public Impl(WindowInsets insets) {
            this.mPlatformInsets = insets;
        }

        // Whether the insets were already consumed.
        public boolean isConsumed() {
            return mPlatformInsets.isConsumed();
        }
    }

    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        // The platform insets always go into this single Impl, unlike androidx, which picks an
        // implementation by API level.
        this.mImpl = new Impl(insets);
    }

    public int getSystemWindowInsetLeft() {
        return mImpl.mPlatformInsets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return mImpl.mPlatformInsets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return mImpl.mPlatformInsets.getSystemWindowInsetBottom();
    }

    public int getSystemWindowInsetTop() {
        return mImpl.mPlatformInsets.getSystemWindowInsetTop();
    }

    public WindowInsets toWindowInsets() {
        return mImpl.mPlatformInsets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && Objects.equals(mImpl.mPlatformInsets, ((WindowInsetsCompat) other).mImpl.mPlatformInsets);
    }

    @Override
    public int hashCode() {
        return mImpl.mPlatformInsets.hashCode();
    }
}
