package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for RecyclerView LinearLayoutManager.SavedState: anchor position, offset and side.
public final class LinearSavedState implements Parcelable {
    public static final Parcelable.Creator<LinearSavedState> CREATOR = new ParcelCreator(10);

    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorLayoutFromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
    }
}
