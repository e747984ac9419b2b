/*
 * Parcelable carrying a list of strings and a typed list of BackStackRecordState. The constructor
 * reads the lists in the same order that writeToParcel writes them, and CREATOR builds instances
 * through ParcelCreator with the constant 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel implements Parcelable {

    public static final Creator<ItemListParcel> CREATOR = new ParcelCreator(3);

    public final ArrayList names;
    public final ArrayList items;

    public ItemListParcel(Parcel in) {
        this.names = in.createStringArrayList();
        this.items = in.createTypedArrayList(BackStackRecordState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads, names first, or the lists would be read
        // back wrongly.
        dest.writeStringList(this.names);
        dest.writeTypedList(this.items);
    }
}
