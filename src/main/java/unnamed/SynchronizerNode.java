package unnamed;

/**
 * Declares no members; everything comes from CommandArguments.
 */
public abstract class SynchronizerNode extends CommandArguments {
}
