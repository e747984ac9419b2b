/*
 * Parcels a full-span item: position, gap side, flag as 0 or 1, gap count, then any gaps.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for RecyclerView StaggeredGridLayoutManager's full-span item: position, gap side, flag and per-span gaps.
public final class SpanItemState implements Parcelable {
    public static final Parcelable.Creator<SpanItemState> CREATOR = new ParcelCreator(17);

    public int position;
    public int gapDir;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDir);
        dest.writeInt(hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = gapPerSpan;
        if (gaps == null || gaps.length <= 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(gaps.length);
            dest.writeIntArray(gaps);
        }
    }
}
