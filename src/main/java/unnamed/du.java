package unnamed;

/** A one-value callback (b receives the result). */
public interface du {
    void b(Object value);
}
