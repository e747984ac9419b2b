package unnamed;

import java.util.ArrayList;

// Stand-in for ConstraintLayout's chain run: runs laid out one after another.
public final class ChainedRun extends LayoutRun {
    public final ArrayList<LayoutRun> runs = new ArrayList<>();

    @Override
    public long getWrapSize() {
        long size = 0;
        for (LayoutRun run : runs) {
            size += run.getWrapSize();
        }
        return size;
    }
}
