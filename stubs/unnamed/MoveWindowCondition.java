package unnamed;

// Stand-in for an androidx accessibility command argument type.
public final class MoveWindowCondition extends CommandArguments {
}
