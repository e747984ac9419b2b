package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms Feature: fields 1 name, 2 oldVersion, 3 version.
public final class ApiFeature implements Parcelable {
    public static final Parcelable.Creator<ApiFeature> CREATOR = new ParcelCreator(27);

    public final int oldVersion;
    public final long version;
    public final String name;

    public ApiFeature(int oldVersion, long version, String name) {
        this.oldVersion = oldVersion;
        this.version = version;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, name);
        ParcelWriter.writeInt(dest, 2, oldVersion);
        ParcelWriter.writeLong(dest, 3, version);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
