/*
 * Reads and writes a safe-parcel object with two tagged fields. Reading loops over field headers
 * until the object's end, keeping field 1 as a TelemetryConfig and field 2 as the flag. Any other
 * field number is skipped and lost, though the gms class does carry more fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms ConnectionTelemetryConfiguration: the root configuration (field 1) and whether method
// invocations are recorded (field 2).
public final class TelemetryOptions implements Parcelable {
    public static final Parcelable.Creator<TelemetryOptions> CREATOR = new Parcelable.Creator<TelemetryOptions>() {
        @Override
        public TelemetryOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            TelemetryConfig rootTelemetryConfiguration = null;
            boolean methodInvocationTelemetryEnabled = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        rootTelemetryConfiguration = ParcelReader.createParcelable(parcel, header, TelemetryConfig.CREATOR);
                        break;
                    case 2:
                        methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new TelemetryOptions(rootTelemetryConfiguration, methodInvocationTelemetryEnabled);
        }

        @Override
        public TelemetryOptions[] newArray(int size) {
            return new TelemetryOptions[size];
        }
    };

    public final TelemetryConfig rootTelemetryConfiguration;
    public final boolean methodInvocationTelemetryEnabled;

    public TelemetryOptions(TelemetryConfig rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, rootTelemetryConfiguration, flags);
        ParcelWriter.writeBoolean(dest, 2, methodInvocationTelemetryEnabled);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
