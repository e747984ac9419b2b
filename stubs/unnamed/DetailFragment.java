package unnamed;

import android.view.View;

// Stand-in for Material's date picker dialog fragment: its confirm button, header text and current selection.
public class DetailFragment extends StateHolder {
    public View actionButton;
    public final Selection selection = new Selection();
    public CharSequence headerText;

    public static final class Selection {
        public Object item;
    }

    public Selection getSelection() {
        return selection;
    }

    public CharSequence currentState() {
        return selection.item == null ? "" : String.valueOf(selection.item);
    }

    public void render(CharSequence text) {
        headerText = text;
    }
}
