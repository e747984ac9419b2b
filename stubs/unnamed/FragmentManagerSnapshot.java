package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Stand-in for androidx FragmentManagerState: the saved fragment manager.
public final class FragmentManagerSnapshot implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerSnapshot> CREATOR = new ParcelCreator(7);

    public ArrayList<String> tags;
    public ArrayList<String> slotZero;
    public BackStackRecordSnapshot[] slotTwo;
    public int field;
    public String primaryWho;
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<ItemListParcel> stateList = new ArrayList<>();
    public ArrayList<LaunchedFragmentRecord> slotOne;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeStringList(slotZero);
        dest.writeTypedArray(slotTwo, flags);
        dest.writeInt(field);
        dest.writeString(primaryWho);
        dest.writeStringList(list);
        dest.writeTypedList(stateList);
        dest.writeTypedList(slotOne);
    }
}
