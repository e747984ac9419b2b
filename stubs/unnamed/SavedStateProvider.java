// Stand-in for androidx SavedStateRegistry.SavedStateProvider: gives a bundle when the activity saves its state.
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
