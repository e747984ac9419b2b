/*
 * Parcels the super state, then isVisible as a byte; the Parcel constructor reads back only the
 * super state, so isVisible stays false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

// Stand-in for a Material view's saved state that keeps whether the view was visible.
public final class VisibilitySavedState extends AbsSavedState {
    public static final Parcelable.Creator<VisibilitySavedState> CREATOR = new ParcelCreator(1);

    public boolean isVisible;

    public VisibilitySavedState(Parcelable superState) {
        super(superState);
    }

    public VisibilitySavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }
}
