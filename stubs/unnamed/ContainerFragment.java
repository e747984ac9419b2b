package unnamed;

import java.util.LinkedHashSet;

// Stand-in for Material's picker fragment: forwards selection changes to its listeners.
public class ContainerFragment extends StateHolder {
    public final LinkedHashSet<StateNotifier> listeners = new LinkedHashSet<>();
}
