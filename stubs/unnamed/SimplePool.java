package unnamed;

// Stand-in for androidx Pools.SimplePool. Nothing in the app releases an object into it, so it
// stays empty and acquire() finds nothing.
public final class SimplePool {
    public SimplePool(int maxSize) {
    }

    public Object acquire() {
        return null;
    }
}
