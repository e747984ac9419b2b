package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

// Stand-in for androidx ParcelImpl: carries one parcelable object through a Parcel.
public class ParcelImpl implements Parcelable {
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new ParcelCreator(14);

    /**
     * Holds any Parcelable, unlike androidx, whose ParcelImpl wraps a VersionedParcelable.
     */
    private final Parcelable mParcel;

    public ParcelImpl(Parcelable parcel) {
        this.mParcel = parcel;
    }

    public ParcelImpl(Parcel in) {
        this.mParcel = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mParcel, flags);
    }
}
