package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Stand-in for gms TelemetryData: the telemetry config version (field 1) and its method invocations (field 2).
public final class InvocationBatch implements Parcelable {
    public static final Parcelable.Creator<InvocationBatch> CREATOR = new ParcelCreator(19);

    public final int telemetryConfigVersion;
    public List<InvocationRecord> methodInvocations;

    public InvocationBatch(int telemetryConfigVersion, List<InvocationRecord> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, telemetryConfigVersion);
        ParcelWriter.writeTypedList(dest, 2, methodInvocations);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
