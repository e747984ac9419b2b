package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms RootTelemetryConfiguration: fields 1 to 5 are attackCount, canScout, canAttack, scoutCount, farmerCount.
public final class TelemetryConfig implements Parcelable {
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new ParcelCreator(23);

    public final int attackCount;
    public final int scoutCount;
    public final int farmerCount;
    public final boolean canScout;
    public final boolean canAttack;

    public TelemetryConfig(int attackCount, int scoutCount, int farmerCount, boolean canScout, boolean canAttack) {
        this.attackCount = attackCount;
        this.scoutCount = scoutCount;
        this.farmerCount = farmerCount;
        this.canScout = canScout;
        this.canAttack = canAttack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, attackCount);
        ParcelWriter.writeBoolean(dest, 2, canScout);
        ParcelWriter.writeBoolean(dest, 3, canAttack);
        ParcelWriter.writeInt(dest, 4, scoutCount);
        ParcelWriter.writeInt(dest, 5, farmerCount);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
