// Stand-in for androidx core AccessibilityViewCommand: perform on a view.
package unnamed;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);

    // The argument types of the actions that take arguments.
    final class MoveAtGranularityArguments extends CommandArguments {
    }

    /**
     * Empty here; androidx's argument classes read their values from their bundle.
     */
    final class MoveHtmlArguments extends CommandArguments {
    }

    final class SetTextArguments extends CommandArguments {
    }

    final class ScrollToPositionArguments extends CommandArguments {
    }

    final class SetProgressArguments extends CommandArguments {
    }

    final class MoveWindowArguments extends CommandArguments {
    }
}
