// Stand-in for kotlin.Unit: the one "done" value.
package unnamed;

public final class DoneResult {
    public static final DoneResult DONE = new DoneResult();

    private DoneResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
