package unnamed;

// Stand-in for RecyclerView's ItemHolderInfo; only its type is used (PoolItem's fields).
public final class HolderInfo {
}
