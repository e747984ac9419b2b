package unnamed;

import java.util.ArrayList;

// Stand-in for androidx Transition: keeps its listeners.
public class BaseTransition {
    public final ArrayList<TransitionCallbacks> listeners = new ArrayList<>();

    public BaseTransition addListener(TransitionCallbacks listener) {
        listeners.add(listener);
        return this;
    }

    public BaseTransition removeListener(TransitionCallbacks listener) {
        listeners.remove(listener);
        return this;
    }
}
