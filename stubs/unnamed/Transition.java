/*
 * Only stores listeners in order and returns itself; unlike androidx, nothing here runs the
 * transition or calls them.
 */
package unnamed;

import java.util.ArrayList;

// Stand-in for androidx Transition: keeps its listeners.
public class Transition {
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause();

        void onTransitionResume();
    }

    public final ArrayList<TransitionListener> listeners = new ArrayList<>();

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }
}
