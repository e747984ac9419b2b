package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms Feature: fields 1 payload (name), 2 responseCode (old version), 3 version.
public final class ApiFeature implements Parcelable {
    public static final Parcelable.Creator<ApiFeature> CREATOR = new ParcelCreator(27);

    public final int responseCode;
    public final long version;
    public final String payload;

    public ApiFeature(int responseCode, long version, String payload) {
        this.responseCode = responseCode;
        this.version = version;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, payload);
        ParcelWriter.writeInt(dest, 2, responseCode);
        ParcelWriter.writeLong(dest, 3, version);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
