// Stand-in for an androidx TextView helper (renamed).
package unnamed;

import android.widget.TextView;

// Holds the text view it serves.
public final class po {
    public final TextView a;

    public po(TextView textView) {
        this.a = textView;
    }
}
