// Stand-in for appcompat ActionMenuView.OnMenuItemClickListener (renamed).
package unnamed;

import android.view.MenuItem;

public interface o1 {
    boolean onMenuItemClick(MenuItem item);
}
