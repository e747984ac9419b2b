// Stand-in for kotlin.Result: the boxed outcome handed to a continuation (a value or a ResultFailure).
package unnamed;

public final class ef0 {
    public final Object value;

    public ef0(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value instanceof ResultFailure ? value.toString() : "Success(" + value + ")";
    }
}
