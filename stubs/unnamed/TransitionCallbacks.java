package unnamed;

// Stand-in for androidx Transition.TransitionListener.
public interface TransitionCallbacks {
    void onTransitionStart(BaseTransition transition);

    void onTransitionEnd(BaseTransition transition);

    void onTransitionCancel(BaseTransition transition);

    void onTransitionPause();

    void onTransitionResume();
}
