package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms ConnectionTelemetryConfiguration: the root config (field 1) and whether invocations are recorded (field 2).
public final class TelemetryOptions implements Parcelable {
    public static final Parcelable.Creator<TelemetryOptions> CREATOR = new Parcelable.Creator<TelemetryOptions>() {
        @Override
        public TelemetryOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            TelemetryConfig config = null;
            boolean recordInvocations = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        config = ParcelReader.createParcelable(parcel, header, TelemetryConfig.CREATOR);
                        break;
                    case 2:
                        recordInvocations = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new TelemetryOptions(config, recordInvocations);
        }

        @Override
        public TelemetryOptions[] newArray(int size) {
            return new TelemetryOptions[size];
        }
    };

    public final TelemetryConfig config;
    public final boolean recordInvocations;

    public TelemetryOptions(TelemetryConfig config, boolean recordInvocations) {
        this.config = config;
        this.recordInvocations = recordInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, config, flags);
        ParcelWriter.writeBoolean(dest, 2, recordInvocations);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
