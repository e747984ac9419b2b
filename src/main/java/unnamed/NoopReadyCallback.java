package unnamed;

// A ReadyCallback that ignores the outcome (registration in the background, nobody waiting).
public final class NoopReadyCallback implements ReadyCallback {
    public final int kind;

    public NoopReadyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return DoneResult.DONE;
    }
}
