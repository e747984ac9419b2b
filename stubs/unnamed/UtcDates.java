// Stand-in for Material's datepicker UtcDates: UTC calendars and formats, only the members this app calls.
package unnamed;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.util.Calendar;
import java.util.Locale;

public final class UtcDates {
    private UtcDates() {
    }

    public static java.util.TimeZone getTimeZone() {
        return java.util.TimeZone.getTimeZone("UTC");
    }

    /** A cleared UTC calendar (1970-01-01). */
    public static Calendar getUtcCalendar() {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.clear();
        return calendar;
    }

    /** A UTC copy of the calendar's year, month and day, at midnight. */
    public static Calendar getUtcCalendar(Calendar source) {
        Calendar calendar = getUtcCalendar();
        if (source != null) {
            calendar.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        }
        return calendar;
    }

    /** Today (device zone) as a UTC midnight calendar. */
    public static Calendar getTodayCalendar() {
        return getUtcCalendar(Calendar.getInstance());
    }

    /** The UTC midnight of the day holding the given UTC millis. */
    public static long canonicalYearMonthDay(long millis) {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTimeInMillis(millis);
        return getUtcCalendar(calendar).getTimeInMillis();
    }

    /** A format built from a skeleton such as "yMMMM", in UTC. */
    public static DateFormat getFormat(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
