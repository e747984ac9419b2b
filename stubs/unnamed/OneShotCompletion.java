// Stand-in for a one-shot completion of the support library.
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-shot completion: complete completes it (the value is not kept), await(ms) waits for it. */
public final class OneShotCompletion {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void complete(Object result) {
        latch.countDown();
    }

    public boolean await(long timeoutMs) throws InterruptedException {
        return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
