// Stand-in for Material's SingleDateSelector: holds one picked day (UTC midnight millis).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public final class SingleDateSelector implements Parcelable {
    public static final Parcelable.Creator<SingleDateSelector> CREATOR = new Parcelable.Creator<SingleDateSelector>() {
        @Override
        public SingleDateSelector createFromParcel(Parcel in) {
            SingleDateSelector selector = new SingleDateSelector();
            selector.selectedItem = (Long) in.readValue(Long.class.getClassLoader());
            return selector;
        }

        @Override
        public SingleDateSelector[] newArray(int size) {
            return new SingleDateSelector[size];
        }
    };

    public Long selectedItem;

    public Collection<Long> getSelectedDays() {
        ArrayList<Long> days = new ArrayList<>();
        if (selectedItem != null) {
            days.add(selectedItem);
        }
        return days;
    }

    public void select(long day) {
        selectedItem = day;
    }

    public Long getSelection() {
        return selectedItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(selectedItem);
    }
}
