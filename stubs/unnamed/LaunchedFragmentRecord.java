package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for androidx fragment LaunchedFragmentInfo: who launched a request and its code.
public final class LaunchedFragmentRecord implements Parcelable {
    public static final Parcelable.Creator<LaunchedFragmentRecord> CREATOR = new ParcelCreator(6);

    public String who;
    public int requestCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(who);
        dest.writeInt(requestCode);
    }
}
