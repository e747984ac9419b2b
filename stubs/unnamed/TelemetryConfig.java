/*
 * Writes the five fields, tagged 1 to 5, inside an object header. The constructor takes the three
 * ints first, unlike the gms class, whose constructor follows the field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms RootTelemetryConfiguration: fields 1 to 5 are version, methodInvocationTelemetryEnabled,
// methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch.
public final class TelemetryConfig implements Parcelable {
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new ParcelCreator(23);

    public final int version;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;

    public TelemetryConfig(int version, int batchPeriodMillis, int maxMethodInvocationsInBatch,
            boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled) {
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeBoolean(dest, 2, methodInvocationTelemetryEnabled);
        ParcelWriter.writeBoolean(dest, 3, methodTimingTelemetryEnabled);
        ParcelWriter.writeInt(dest, 4, batchPeriodMillis);
        ParcelWriter.writeInt(dest, 5, maxMethodInvocationsInBatch);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
