// Stand-in for the event transport library's backend.
package unnamed;

/** A transport backend, registered under a name: decorate adds its metadata to an event before it is stored. */
public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
