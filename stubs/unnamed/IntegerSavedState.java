package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

// Stand-in for a view's saved state that keeps one optional Integer.
public final class IntegerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<IntegerSavedState> CREATOR = new ParcelCreator(11);

    public Integer value;

    public IntegerSavedState(Parcelable superState) {
        super(superState);
    }

    public IntegerSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(value);
    }
}
