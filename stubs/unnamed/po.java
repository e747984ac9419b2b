package unnamed;

import android.widget.TextView;

// Stand-in for an androidx TextView helper (renamed): holds the text view it serves.
public final class po {
    public final TextView a;

    public po(TextView textView) {
        this.a = textView;
    }
}
