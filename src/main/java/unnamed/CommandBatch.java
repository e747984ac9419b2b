package unnamed;

/** The page's "comandos" summary: how many are pending, the next one's time, whether it is sent from here. */
public final class CommandBatch {
    public final int n;
    public final Long nextTime;
    public final boolean sendHere;

    public CommandBatch(int n, Long nextTime, boolean sendHere) {
        this.n = n;
        this.nextTime = nextTime;
        this.sendHere = sendHere;
    }
}
