// Stand-in for an androidx cancellable operation (renamed).
package unnamed;

// a() cancels it once.
public final class yi0 {
    public final Runnable b;
    public boolean c;

    public yi0(Runnable onCancel) {
        this.b = onCancel;
    }

    public void a() {
        if (!c) {
            c = true;
            b.run();
        }
    }
}
