// Stand-in for androidx appcompat MenuBuilder.Callback: item selected and mode change.
package unnamed;

import android.view.MenuItem;

public interface b40 {
    boolean d(MenuBuilder menu, MenuItem item);

    void l(MenuBuilder menu);
}
