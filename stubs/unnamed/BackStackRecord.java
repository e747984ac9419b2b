// Stand-in for androidx BackStackRecord: a fragment transaction, run at once on commit.
package unnamed;

import java.util.ArrayList;

public final class BackStackRecord {
    public static final int OP_ADD = 1;
    public static final int OP_REMOVE = 3;

    public static final class Op {
        public final int cmd;
        public final MaterialDatePicker fragment;
        public final String tag;

        public Op(int cmd, MaterialDatePicker fragment, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    public final FragmentManager manager;
    public final ArrayList<Op> ops = new ArrayList<>();
    public boolean mReorderingAllowed;
    public boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerViewId, MaterialDatePicker fragment, String tag, int cmd) {
        // containerViewId is ignored here; androidx's doAddOp checks the fragment class and tag
        // and records the container id on the fragment.
        ops.add(new Op(cmd, fragment, tag));
    }

    public void commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        if (!allowStateLoss) {
            manager.checkStateLoss();
        }
        committed = true;
        manager.execute(this);
    }
}
