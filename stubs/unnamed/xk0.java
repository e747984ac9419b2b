// Stand-in for a one-shot completion of the support library.
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-shot completion: a completes it (the value is not kept), b(ms) waits for it. */
public final class xk0 {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void a(Object result) {
        latch.countDown();
    }

    public boolean b(long timeoutMs) throws InterruptedException {
        return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
