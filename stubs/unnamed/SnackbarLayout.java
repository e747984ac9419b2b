// Stand-in for material's snackbar layout.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

// A dark bar holding the message text.
public class SnackbarLayout extends FrameLayout {
    public final TextView messageView;
    // 0 slides in and out, 1 fades.
    public int animationMode;
    // Set while the bar is being added to its parent.
    public boolean adding;

    public SnackbarLayout(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setBackgroundColor(0xFF323232);
        setClickable(true);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(pad, pad, pad, pad);
        addView(messageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public int getAnimationMode() {
        return animationMode;
    }

    public CharSequence getText() {
        return messageView.getText();
    }
}
