package unnamed;

/** A transport backend, registered under a name. */
public interface ln0 {
}
