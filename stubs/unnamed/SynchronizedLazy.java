// Stand-in for kotlin's SynchronizedLazyImpl: computes the value once, on first use, under a lock.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
