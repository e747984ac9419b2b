// Stand-in for androidx core AccessibilityViewCommand: perform on a view.
package unnamed;

import android.view.View;

public interface ac {
    boolean b(View view);
}
