package unnamed;

// Stand-in for the transport library's event payload: one value, compared by equals.
public final class EventPayload {
    public final Object value;

    public EventPayload(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventPayload && value.equals(((EventPayload) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
