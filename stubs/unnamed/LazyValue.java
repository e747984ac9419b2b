// Stand-in for kotlin's UnsafeLazyImpl: computes the value once, on first use, without locking.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private Object value = UNSET;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (value == UNSET) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
