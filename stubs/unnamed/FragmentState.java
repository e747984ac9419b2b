package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for androidx FragmentState: one saved fragment.
public final class FragmentState implements Parcelable {
    public static final Parcelable.Creator<FragmentState> CREATOR = new ParcelCreator(8);

    public String className;
    public String who;
    public boolean fromLayout;
    public int fragmentId;
    public String tag;
    public Bundle arguments;

    public FragmentState() {
    }

    public FragmentState(Parcel in) {
        this.className = in.readString();
        this.who = in.readString();
        this.fromLayout = in.readInt() != 0;
        this.fragmentId = in.readInt();
        this.tag = in.readString();
        this.arguments = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only six fields; the library also parcels the container id and the retain, removing,
        // detached and hidden flags.
        dest.writeString(className);
        dest.writeString(who);
        dest.writeInt(fromLayout ? 1 : 0);
        dest.writeInt(fragmentId);
        dest.writeString(tag);
        dest.writeBundle(arguments);
    }
}
