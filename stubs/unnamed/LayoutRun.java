package unnamed;

// Stand-in for ConstraintLayout's widget run: a start node, an end node and the wrap size between them.
public class LayoutRun {
    public final RunNode startNode = new RunNode(this);
    public final RunNode endNode = new RunNode(this);
    public long wrapSize;

    public long getWrapSize() {
        return wrapSize;
    }
}
