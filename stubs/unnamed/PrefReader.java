// Stand-in for kotlin's coerceIn(min, max) on doubles.
package unnamed;

public final class PrefReader {
    public static double clamp(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : (value > max ? max : value);
    }
}
