// Stand-in for an androidx TextView helper.
package unnamed;

import android.widget.TextView;

// Made for a text view; nothing reads it back.
public final class TextViewHelper {
    public TextViewHelper(TextView textView) {
    }
}
