package unnamed;

import java.util.LinkedHashSet;

// Stand-in for Material's picker fragment (MaterialCalendar extends it): tells its listeners of selection changes.
public class ContainerFragment extends StateHolder {
    public final LinkedHashSet<StateNotifier> listeners = new LinkedHashSet<>();
}
