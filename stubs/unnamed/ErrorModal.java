package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

// Stand-in for a view's saved state that keeps one int.
public final class ErrorModal extends AbsSavedState {
    public static final Parcelable.Creator<ErrorModal> CREATOR = new ParcelCreator(13);

    public int copy;

    public ErrorModal(Parcelable superState) {
        super(superState);
    }

    public ErrorModal(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(copy);
    }
}
