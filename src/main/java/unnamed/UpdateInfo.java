/*
 * Holds the version string of the loaded script package; it cannot change.
 */
package unnamed;

/** What the loaded script package says of itself: its version, shown in the menu. */
public final class UpdateInfo {
    public final String version;

    public UpdateInfo(String version) {
        this.version = version;
    }
}
