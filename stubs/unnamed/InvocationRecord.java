package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms MethodInvocation: fields 1 to 9 in the order ParcelCreator(20) reads them.
public final class InvocationRecord implements Parcelable {
    public static final Parcelable.Creator<InvocationRecord> CREATOR = new ParcelCreator(20);

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public InvocationRecord(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
                            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, methodKey);
        ParcelWriter.writeInt(dest, 2, resultStatusCode);
        ParcelWriter.writeInt(dest, 3, connectionResultStatusCode);
        ParcelWriter.writeLong(dest, 4, startTimeMillis);
        ParcelWriter.writeLong(dest, 5, endTimeMillis);
        ParcelWriter.writeString(dest, 6, callingModuleId);
        ParcelWriter.writeString(dest, 7, callingEntryPoint);
        ParcelWriter.writeInt(dest, 8, serviceId);
        ParcelWriter.writeInt(dest, 9, latencyMillis);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
