package unnamed;

// Stand-in for Material's picker fragment base, the owner of a StateNotifier.
public class StateHolder {
}
