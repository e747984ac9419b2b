package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for gms MethodInvocation: fields 1 to 9 in the order ParcelCreator(20) reads them.
public final class InvocationRecord implements Parcelable {
    public static final Parcelable.Creator<InvocationRecord> CREATOR = new ParcelCreator(20);

    public final int sourceVillageId;
    public final int groupId;
    public final int targetMask;
    public final long arrivalMillis;
    public final long launchMillis;
    public final String unitName;
    public final String scheduleType;
    public final int targetVillageId;
    public final int villageId;

    public InvocationRecord(int sourceVillageId, int groupId, int targetMask, long arrivalMillis, long launchMillis,
                            String unitName, String scheduleType, int targetVillageId, int villageId) {
        this.sourceVillageId = sourceVillageId;
        this.groupId = groupId;
        this.targetMask = targetMask;
        this.arrivalMillis = arrivalMillis;
        this.launchMillis = launchMillis;
        this.unitName = unitName;
        this.scheduleType = scheduleType;
        this.targetVillageId = targetVillageId;
        this.villageId = villageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, sourceVillageId);
        ParcelWriter.writeInt(dest, 2, groupId);
        ParcelWriter.writeInt(dest, 3, targetMask);
        ParcelWriter.writeLong(dest, 4, arrivalMillis);
        ParcelWriter.writeLong(dest, 5, launchMillis);
        ParcelWriter.writeString(dest, 6, unitName);
        ParcelWriter.writeString(dest, 7, scheduleType);
        ParcelWriter.writeInt(dest, 8, targetVillageId);
        ParcelWriter.writeInt(dest, 9, villageId);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
