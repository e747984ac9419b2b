package unnamed;

/** A guard that runs work in a critical section. */
public interface tk0 {
}
