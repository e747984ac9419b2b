// Stand-in for the saved-state side of androidx FragmentManager: the added fragments and saveAllState.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class StateManager {
    public final ArrayList<MaterialDatePicker> added = new ArrayList<>();
    public boolean stateSaved;

    /** Marks the state saved (later commits that may not lose state then fail) and lists the added fragments' tags. */
    public Bundle saveAllState() {
        // Only the added tags are kept here; androidx also saves each fragment's state and the
        // back stack.
        stateSaved = true;
        Bundle bundle = new Bundle();
        ArrayList<String> tags = new ArrayList<>();
        for (MaterialDatePicker fragment : added) {
            tags.add(fragment.tag);
        }
        bundle.putStringArrayList("added", tags);
        return bundle;
    }
}
