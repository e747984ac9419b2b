package unnamed;

/** The construction script's settings as the panel edits them (StateWorker 5 writes the diff). */
public final class ConstructionConfig {
    public final int maxQueueSize;
    public final boolean upFarmOption;
    public final int priorityFarm;
    public final boolean upStorageOption;
    public final int priorityStorage;
    public final boolean getRewards;
    public final boolean completeQuests;
    public final int interval;

    public ConstructionConfig(int maxQueueSize, boolean upFarmOption, int priorityFarm, boolean upStorageOption, int priorityStorage, boolean getRewards, boolean completeQuests, int interval) {
        this.maxQueueSize = maxQueueSize;
        this.upFarmOption = upFarmOption;
        this.priorityFarm = priorityFarm;
        this.upStorageOption = upStorageOption;
        this.priorityStorage = priorityStorage;
        this.getRewards = getRewards;
        this.completeQuests = completeQuests;
        this.interval = interval;
    }
}
