package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

// Stand-in for Material's date picker dialog fragment (MaterialDatePicker extends it): its confirm button, its header
// (the title, or the picked day) and its day selector.
public class DetailFragment extends StateHolder {
    public View confirmButton;
    public TextView headerSelectionText;
    public CharSequence titleText;
    public SingleDateSelector dateSelector;

    /** The header for the current selection: the picked day, else the title. */
    public CharSequence getHeaderText() {
        Long day = dateSelector.getSelection();
        return day == null ? titleText : UtcDates.getFormat("yMMMd", Locale.getDefault()).format(new Date(day));
    }

    public void updateHeader(CharSequence text) {
        headerSelectionText.setText(text);
    }
}
