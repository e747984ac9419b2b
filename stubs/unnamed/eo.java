// Stand-in for the emoji library's load callback that hands the result on and stops the loader's executor.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the load result on to the callback, then shuts the loader's executor down. */
public final class eo extends ey {
    public final ey a;
    public final ThreadPoolExecutor b;

    public eo(ey callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public void G(Object typeface) {
        try {
            a.G(typeface);
        } finally {
            b.shutdown();
        }
    }

    @Override
    public void F(Throwable error) {
        try {
            a.F(error);
        } finally {
            b.shutdown();
        }
    }
}
