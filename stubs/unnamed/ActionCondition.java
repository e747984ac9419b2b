package unnamed;

import android.view.View;

// Stand-in for androidx AccessibilityViewCommand: performs an action on a view.
public interface ActionCondition {
    boolean perform(View view, AbstractSynchronizer arguments);
}
