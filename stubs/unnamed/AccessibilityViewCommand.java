// Stand-in for androidx core AccessibilityViewCommand: perform on a view.
package unnamed;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);

    // The argument types of the actions that take arguments.
    final class MoveAtGranularityArguments extends AbstractSynchronizer {
    }

    final class MoveHtmlArguments extends AbstractSynchronizer {
    }

    final class SetTextArguments extends AbstractSynchronizer {
    }

    final class ScrollToPositionArguments extends AbstractSynchronizer {
    }

    final class SetProgressArguments extends AbstractSynchronizer {
    }

    final class MoveWindowArguments extends AbstractSynchronizer {
    }
}
