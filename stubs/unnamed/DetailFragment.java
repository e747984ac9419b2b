package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

// Stand-in for Material's date picker dialog fragment (MaterialDatePicker extends it): its confirm button, its header
// (the title, or the picked day) and its day selector.
public class DetailFragment extends StateHolder {
    public View actionButton;
    public TextView header;
    public CharSequence title;
    public SingleDateSelector selector;

    public SingleDateSelector getSelection() {
        return selector;
    }

    /** The header for the current selection: the picked day, else the title. */
    public CharSequence currentState() {
        Long day = selector.getSelection();
        return day == null ? title : UtcDates.getFormat("yMMMd", Locale.getDefault()).format(new Date(day));
    }

    public void render(CharSequence text) {
        header.setText(text);
    }
}
