package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for RecyclerView StaggeredGridLayoutManager's full-span item: position, gap side, flag and per-span gaps.
public final class SpanItemState implements Parcelable {
    public static final Parcelable.Creator<SpanItemState> CREATOR = new ParcelCreator(17);

    public int mask;
    public int level;
    public boolean enabled;
    public int[] wieldingSlot;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mask);
        dest.writeInt(level);
        dest.writeInt(enabled ? 1 : 0);
        int[] slots = wieldingSlot;
        if (slots == null || slots.length <= 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(slots.length);
            dest.writeIntArray(slots);
        }
    }
}
