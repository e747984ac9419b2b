package unnamed;

import android.view.MenuItem;

// Stand-in for appcompat ActionMenuView.OnMenuItemClickListener (renamed).
public interface o1 {
    boolean onMenuItemClick(MenuItem item);
}
