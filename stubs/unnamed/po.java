// Stand-in for an androidx TextView helper (renamed).
package unnamed;

import android.widget.TextView;

// Made for a text view; nothing reads it back.
public final class po {
    public po(TextView textView) {
    }
}
