package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-shot completion: a(value) completes it, b(ms) waits for it. */
public final class xk0 {
    private final CountDownLatch latch = new CountDownLatch(1);
    public volatile Object value;

    public void a(Object result) {
        value = result;
        latch.countDown();
    }

    public boolean b(long timeoutMs) throws InterruptedException {
        return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
