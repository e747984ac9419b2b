package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for androidx ActivityResult: a result code and an optional data Intent.
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(0);

    public final Intent data;
    public final int resultCode;

    /**
     * Data comes before resultCode here, while the androidx constructor takes the result code
     * first; public fields replace its getters.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
