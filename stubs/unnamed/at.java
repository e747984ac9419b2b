// Stand-in for a menu provider entry of androidx MenuHostHelper (renamed).
package unnamed;

// a is the host whose menu it serves.
public final class at {
    public final Host a;

    public at(Host host) {
        this.a = host;
    }

    // s prepares the menu; o handles a selected item and says whether it did.
    public interface Host {
        void s();

        boolean o();
    }
}
