package unnamed;

// Stand-in for ConstraintLayout's solver dependency: anything a run node can point at.
public interface NodeDependency {
}
