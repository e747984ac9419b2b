// Stand-in for androidx RecyclerView ViewBoundsCheck.Callback: child and parent bounds.
package unnamed;

import android.view.View;

public interface b80 {
    View n(int index);

    int o();

    int f();

    int h(View view);

    int u(View view);
}
