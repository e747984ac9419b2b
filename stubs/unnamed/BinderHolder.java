package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a parcelable that carries one binder, written raw.
public final class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelCreator(26);

    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
