/*
 * A single volatile slot: apply writes each new list on the loader thread, and load reads the
 * latest one from any thread.
 */
package unnamed;

import java.util.List;

/** The @connect hosts of the loaded script package; null until a package has loaded. */
public final class HostListSource {
    public volatile List<String> hosts;

    public Object load() {
        return this.hosts;
    }
}
