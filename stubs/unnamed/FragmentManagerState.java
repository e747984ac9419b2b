package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Stand-in for androidx FragmentManagerState: the saved fragment manager.
public final class FragmentManagerState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new ParcelCreator(7);

    public ArrayList<String> active;
    public ArrayList<String> added;
    public BackStackRecordState[] backStack;
    public int backStackIndex;
    public String primaryWho;
    public ArrayList<String> backStackStateKeys = new ArrayList<>();
    public ArrayList<ItemListParcel> backStackStates = new ArrayList<>();
    public ArrayList<LaunchedFragmentRecord> launchedFragments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(active);
        dest.writeStringList(added);
        dest.writeTypedArray(backStack, flags);
        dest.writeInt(backStackIndex);
        dest.writeString(primaryWho);
        dest.writeStringList(backStackStateKeys);
        dest.writeTypedList(backStackStates);
        dest.writeTypedList(launchedFragments);
    }
}
