package unnamed;

// Stand-in for androidx's insets-animation view tag: holds the callback of a view.
public final class InsetsCallbackHolder {
    public final InsetsViewCallback callback;

    public InsetsCallbackHolder(InsetsViewCallback callback) {
        this.callback = callback;
    }
}
