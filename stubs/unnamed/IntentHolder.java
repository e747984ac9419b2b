package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a gms safe-parcelable that carries one Intent (field 1).
public final class IntentHolder implements Parcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelCreator(22);

    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
