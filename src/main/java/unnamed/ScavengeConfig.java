/*
 * Holds an unchanging set of scavenging settings. The troop set and the category list are stored
 * as passed, not copied, so later changes by the caller show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

/** The mass-scavenging settings as the panel edits them (StateWorker's default case and TroopConfigs write the diff). */
public final class ScavengeConfig {
    public final boolean enabled;
    public final int repeatInterval;
    public final double offRunTime;
    public final double defRunTime;
    public final Set<String> enabledTroops;
    /**
     * A list, so the categories keep the order they were given in, unlike the troop set.
     */
    public final ArrayList<String> enabledCategories;

    public ScavengeConfig(boolean enabled, int repeatInterval, double offRunTime, double defRunTime, Set<String> enabledTroops, ArrayList<String> enabledCategories) {
        this.enabled = enabled;
        this.repeatInterval = repeatInterval;
        this.offRunTime = offRunTime;
        this.defRunTime = defRunTime;
        this.enabledTroops = enabledTroops;
        this.enabledCategories = enabledCategories;
    }
}
