// Stand-in for Material's datepicker Month: one calendar month, UTC based, only the members this app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class Month implements Comparable<Month>, Parcelable {
    public static final Parcelable.Creator<Month> CREATOR = new ParcelCreator(12);

    public final Calendar firstOfMonth;
    public final int month;
    public final int year;
    public final int daysInMonth;
    public final long timeInMillis;

    public Month(Calendar calendar) {
        this.firstOfMonth = UtcDates.getUtcCalendar(calendar);
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        this.month = firstOfMonth.get(Calendar.MONTH);
        this.year = firstOfMonth.get(Calendar.YEAR);
        this.daysInMonth = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = firstOfMonth.getTimeInMillis();
    }

    public static Month create(long millis) {
        Calendar calendar = UtcDates.getUtcCalendar();
        calendar.setTimeInMillis(millis);
        return new Month(calendar);
    }

    public static Month create(int year, int month) {
        Calendar calendar = UtcDates.getUtcCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new Month(calendar);
    }

    public Month monthsLater(int months) {
        Calendar calendar = UtcDates.getUtcCalendar(firstOfMonth);
        calendar.add(Calendar.MONTH, months);
        return new Month(calendar);
    }

    public int monthsUntil(Month other) {
        return (other.year - year) * 12 + (other.month - month);
    }

    @Override
    public int compareTo(Month other) {
        return firstOfMonth.compareTo(other.firstOfMonth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ParcelCreator(12) reads the year, then the month.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
