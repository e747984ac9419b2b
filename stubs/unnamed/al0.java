// Stand-in for the renamed okhttp TaskRunner: h = the shared runner that connection pools clean up on.
package unnamed;

public final class al0 {
    public static final al0 h = new al0();

    private al0() {}
}
