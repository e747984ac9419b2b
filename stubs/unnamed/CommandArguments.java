package unnamed;

// Stand-in for androidx AccessibilityViewCommand.CommandArguments: the base of an action's argument types.
public abstract class CommandArguments {
}
