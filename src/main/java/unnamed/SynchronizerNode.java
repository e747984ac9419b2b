package unnamed;

/**
 * Declares no members; everything comes from AbstractSynchronizer.
 */
public abstract class SynchronizerNode extends AbstractSynchronizer {
}
