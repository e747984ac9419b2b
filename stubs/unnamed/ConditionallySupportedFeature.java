package unnamed;

// Stand-in for androidx webkit's conditionally supported feature; FeatureFlag declares isAvailable itself.
public interface ConditionallySupportedFeature {
}
