// Stand-in for androidx FragmentManager: runs the transactions of the dialog fragments this app shows.
package unnamed;

public final class FragmentManager extends StateManager {
    public FragmentHostCallback host;

    public void attach(FragmentHostCallback host, BaseActivity activity) {
        this.host = host;
        activity.registerSavedStateProvider("android:support:fragments", new StateSaver(2, this));
    }

    public MaterialDatePicker findFragmentByTag(String tag) {
        // Searches oldest first, added fragments only; the library searches newest first, then
        // active ones.
        for (MaterialDatePicker fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void checkStateLoss() {
        if (stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    void execute(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            if (op.cmd == BackStackRecord.OP_ADD) {
                op.fragment.tag = op.tag;
                op.fragment.manager = this;
                added.add(op.fragment);
                op.fragment.start(host.activity);
            } else if (op.cmd == BackStackRecord.OP_REMOVE) {
                added.remove(op.fragment);
            }
        }
    }

    void remove(MaterialDatePicker fragment) {
        BackStackRecord record = new BackStackRecord(this);
        record.ops.add(new BackStackRecord.Op(BackStackRecord.OP_REMOVE, fragment, fragment.tag));
        record.commitInternal(true);
    }
}
