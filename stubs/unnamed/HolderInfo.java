package unnamed;

// Stand-in for RecyclerView's ItemHolderInfo: an item's bounds.
public final class HolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
