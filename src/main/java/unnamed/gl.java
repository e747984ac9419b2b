package unnamed;

/** Callback told when an event was scheduled (a(null)) or failed (a(error)). */
public interface gl {
    void a(Exception error);
}
