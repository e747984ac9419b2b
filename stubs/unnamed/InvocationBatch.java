package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Stand-in for gms TelemetryData: a group count (field 1) and its method invocations (field 2).
public final class InvocationBatch implements Parcelable {
    public static final Parcelable.Creator<InvocationBatch> CREATOR = new ParcelCreator(19);

    public final int groupCount;
    public List<InvocationRecord> invocations;

    public InvocationBatch(int groupCount, List<InvocationRecord> invocations) {
        this.groupCount = groupCount;
        this.invocations = invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, groupCount);
        ParcelWriter.writeTypedList(dest, 2, invocations);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
