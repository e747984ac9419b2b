// Stand-in for Material's DateValidatorPointForward: days from a point onwards are valid.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lacks Material's equals and hashCode: same points give unequal validators.
 */
public final class DateValidatorPointForward implements Parcelable {
    public static final Parcelable.Creator<DateValidatorPointForward> CREATOR = new ParcelCreator(5);

    public final long point;

    public DateValidatorPointForward(long point) {
        this.point = point;
    }

    public boolean isValid(long date) {
        return date >= point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ParcelCreator(5) reads the point.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
