package unnamed;

import android.app.Activity;

// Stand-in for androidx ComponentActivity's back handling: a back press goes through UiRefreshTask(1) to the platform
// (superOnBackPressed).
public class ComponentActivity extends Activity {

    @Override
    public void onBackPressed() {
        new UiRefreshTask(this, 1).run();
    }

    final void superOnBackPressed() {
        super.onBackPressed();
    }
}
