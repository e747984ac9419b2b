// Stand-in for androidx ViewPropertyAnimatorListener.
package unnamed;

import android.view.View;

// Start, end and cancel of a view's animation.
public interface ViewPropertyAnimatorListener {
    /**
     * Start and cancel default to doing nothing here; androidx makes all three methods abstract.
     */
    default void onAnimationStart(View view) {
    }

    void onAnimationEnd(View view);

    default void onAnimationCancel(View view) {
    }
}
