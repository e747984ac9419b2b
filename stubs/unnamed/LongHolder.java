package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a Material parcelable that keeps one optional Long.
public final class LongHolder implements Parcelable {
    public static final Parcelable.Creator<LongHolder> CREATOR = new ParcelCreator(16);

    public Long value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
