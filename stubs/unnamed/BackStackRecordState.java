package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Stand-in for androidx fragment BackStackRecordState: one saved back-stack entry.
public final class BackStackRecordState implements Parcelable {
    public static final Parcelable.Creator<BackStackRecordState> CREATOR = new ParcelCreator(2);

    public int[] ops;
    public ArrayList<String> fragmentWhos;
    public String name;
    public int index;

    public BackStackRecordState() {
        this.ops = new int[0];
        this.fragmentWhos = new ArrayList<>();
    }

    public BackStackRecordState(Parcel in) {
        this.ops = in.createIntArray();
        this.fragmentWhos = in.createStringArrayList();
        this.name = in.readString();
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only four fields are written; androidx's BackStackRecordState also parcels lifecycle
        // states, transitions, bread crumbs, shared elements and reordering.
        dest.writeIntArray(ops);
        dest.writeStringList(fragmentWhos);
        dest.writeString(name);
        dest.writeInt(index);
    }
}
