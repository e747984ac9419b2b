// Stand-in for Material's CalendarConstraints.Builder: only the members this app calls.
package unnamed;

public final class CalendarConstraintsBuilder {
    /** January 1900, UTC. */
    public static final long DEFAULT_START = Month.create(1900, 0).timeInMillis;
    /** December 2100, UTC. */
    public static final long DEFAULT_END = Month.create(2100, 11).timeInMillis;

    public long start = DEFAULT_START;
    public long end = DEFAULT_END;
    public DateValidatorPointForward validator = new DateValidatorPointForward(Long.MIN_VALUE);

    public CalendarConstraints build() {
        return new CalendarConstraints(Month.create(start), Month.create(end), validator, null, 0);
    }
}
