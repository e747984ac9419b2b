/*
 * Contract for values that report a timestamp as a long; no unit or clock is fixed here.
 */
package unnamed;

public interface TimedValue
{
    long getTimestamp();
}
