/*
 * Pooled record of a state and two HolderInfo slots. obtain reuses a pooled instance when one is
 * available, else creates one.
 */
package unnamed;

public final class PoolItem {
    public static final SimplePool POOL = new SimplePool(20);
    public int state;
    public HolderInfo first;
    public HolderInfo second;

    public static PoolItem obtain() {
        PoolItem pooled = (PoolItem) POOL.acquire();
        return pooled == null ? new PoolItem() : pooled;
    }
}
