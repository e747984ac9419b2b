package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a gms safe-parcelable that carries one Bundle (field 2).
public final class BundleHolder implements Parcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(15);

    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBundle(dest, 2, bundle);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
