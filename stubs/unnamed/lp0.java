// Stand-in for androidx core OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

public interface lp0 {
    bt0 k(View view, bt0 insets);
}
