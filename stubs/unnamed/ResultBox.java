// Stand-in for kotlin.Result: the boxed outcome handed to a continuation (a value or a ResultFailure).
package unnamed;

public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value instanceof ResultFailure ? value.toString() : "Success(" + value + ")";
    }
}
