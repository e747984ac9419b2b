/*
 * Walks a graph of run nodes to find the extreme position reachable from a start node.
 * computeEarliest takes minima moving backward and computeLatest takes maxima moving forward. Each
 * recurses through node targets and crosses a run between its start and end nodes.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintSolver
{
    public LayoutRun firstRun;
    public ArrayList runs;
    
    public static long computeEarliest(final RunNode node, final long n) {
        final LayoutRun d = node.run;
        final ArrayList<NodeDependency> k = node.targets;
        if (d instanceof ChainedRun) {
            return n;
        }
        long min = n;
        // Each target in another run is reached at n plus that target's margin. Targets in the
        // same run are skipped, so the run is crossed only through the end-node step below.
        for (int size = k.size(), i = 0; i < size; ++i) {
            final Object value = k.get(i);
            if (value instanceof RunNode) {
                final RunNode node2 = (RunNode)value;
                if (node2.run != d) {
                    min = Math.min(min, computeEarliest(node2, node2.margin + n));
                }
            }
        }
        final RunNode i2 = d.endNode;
        final RunNode h = d.startNode;
        // Reaching the end node steps back over the run's wrap size to its start node. Example: n
        // 100, wrap size 30 and start margin 8 give n2 70 and candidate 62.
        if (node == i2) {
            final long n2 = n - d.getWrapSize();
            return Math.min(Math.min(min, computeEarliest(h, n2)), n2 - h.margin);
        }
        return min;
    }
    
    public static long computeLatest(final RunNode node, final long n) {
        final LayoutRun d = node.run;
        final ArrayList<NodeDependency> k = node.targets;
        if (d instanceof ChainedRun) {
            return n;
        }
        long max = n;
        for (int size = k.size(), i = 0; i < size; ++i) {
            final Object value = k.get(i);
            if (value instanceof RunNode) {
                final RunNode node2 = (RunNode)value;
                if (node2.run != d) {
                    max = Math.max(max, computeLatest(node2, node2.margin + n));
                }
            }
        }
        final RunNode h = d.startNode;
        final RunNode i = d.endNode;
        // This mirrors the end-node case: from the start node it steps forward by the wrap size
        // and subtracts the end node's margin.
        if (node == h) {
            final long n2 = d.getWrapSize() + n;
            return Math.max(Math.max(max, computeLatest(i, n2)), n2 - i.margin);
        }
        return max;
    }
}
