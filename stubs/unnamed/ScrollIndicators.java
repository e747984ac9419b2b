// Stand-in for androidx ViewCompat.setScrollIndicators.
package unnamed;

import android.view.View;

// Sets the masked indicator bits.
public final class ScrollIndicators {
    public static void apply(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
