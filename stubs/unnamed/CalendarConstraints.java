// Stand-in for Material's CalendarConstraints: the months a picker may show and the day validator.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CalendarConstraints implements Parcelable {
    public static final Parcelable.Creator<CalendarConstraints> CREATOR = new ParcelCreator(4);

    public final Month start;
    public final Month end;
    public final DateValidatorPointForward validator;
    public Month openAt;
    public final int firstDayOfWeek;

    public CalendarConstraints(Month start, Month end, DateValidatorPointForward validator, Month openAt, int firstDayOfWeek) {
        // No firstDayOfWeek check here; Material's constructor also rejects a first day of week
        // outside the calendar's day range.
        if (openAt != null && (start.compareTo(openAt) > 0 || openAt.compareTo(end) > 0)) {
            throw new IllegalArgumentException("openAt fora do intervalo");
        }
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ParcelCreator(4) reads start, end, openAt, validator, then the first day of the week.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(openAt, 0);
        dest.writeParcelable(validator, 0);
        dest.writeInt(firstDayOfWeek);
    }
}
