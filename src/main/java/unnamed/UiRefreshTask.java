/*
 * Runs one of two actions on a ComponentActivity when posted as a Runnable, chosen by mode. The
 * back-press branch absorbs two known exceptions that a call made at the wrong lifecycle moment
 * can throw, matched by exact message text, and rethrows every other exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 refreshes the options menu. Any other mode runs superOnBackPressed on the fragment.
 */
public final class UiRefreshTask implements Runnable {
    /**
     * Zero is the only value with its own branch; every other value, negative ones included, takes
     * the back-press path.
     */
    public final int mode;
    public final ComponentActivity fragment;

    public UiRefreshTask(ComponentActivity fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.fragment.invalidateOptionsMenu();
                return;
            default:
                {
                    ComponentActivity target = this.fragment;
                    try {
                        target.superOnBackPressed();
                    } catch (IllegalStateException ex) {
                        // Only this exact message is absorbed, and the back press is then dropped;
                        // any other IllegalStateException still leaves run.
                        if (!Intrinsics.areEqual(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                            throw ex;
                        }
                    } catch (NullPointerException ex) {
                        // Only a null pointer from a missing host handler is absorbed; any other
                        // message is rethrown unchanged.
                        if (!Intrinsics.areEqual(ex.getMessage(),
                                "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                            throw ex;
                        }
                    }
                    return;
                }
        }
    }
}
