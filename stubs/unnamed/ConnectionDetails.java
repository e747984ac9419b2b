package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms ConnectionInfo: fields 1 extras, 2 features, 3 feature count, 4 telemetry.
public final class ConnectionDetails implements Parcelable {
    public static final Parcelable.Creator<ConnectionDetails> CREATOR = new ParcelCreator(28);

    public Bundle extras;
    public ApiFeature[] features;
    public int featureCount;
    public TelemetryOptions telemetry;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBundle(dest, 1, extras);
        ParcelWriter.writeTypedArray(dest, 2, features, flags);
        ParcelWriter.writeInt(dest, 3, featureCount);
        ParcelWriter.writeParcelable(dest, 4, telemetry, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
