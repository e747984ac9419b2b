package unnamed;

import java.util.ArrayList;

// Stand-in for ConstraintLayout's dependency node: one end of a run, its margin and the nodes that depend on it.
public final class RunNode implements NodeDependency {
    public final LayoutRun run;
    public final ArrayList<NodeDependency> targets = new ArrayList<>();
    public int margin;

    public RunNode(LayoutRun run) {
        this.run = run;
    }
}
