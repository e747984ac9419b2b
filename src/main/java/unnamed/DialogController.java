package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.psevolution.paulinhoscripts.R;

/**
 * What a ThemedAlertDialog shows: filled in before the dialog is created, read by its onCreate.
 */
public final class DialogController {
    public final Context context;
    public final Dialog dialog;
    public final Window window;
    public int layoutId = R.layout.dialog_alerta;
    public CharSequence title;
    public boolean showTitle = true;
    public CharSequence message;
    public int iconId;
    public Drawable icon;
    public View customView;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public RecycleListView listView;
    public ListAdapter listAdapter;
    public int checkedItem = -1;
    public NestedScrollView scrollView;
    public TextView messageView;
    public TextView titleView;
    public ImageView iconView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public final View.OnClickListener buttonListener;

    public DialogController(Context context, Dialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // Every button closes the dialog.
        this.buttonListener = view -> dialog.dismiss();
    }

    /**
     * A panel given in the custom view replaces the layout's own one, which is taken out of its
     * parent; without it the layout's panel stays.
     */
    public static ViewGroup mergePanels(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            return (ViewGroup) defaultPanel;
        }
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }
        return (ViewGroup) customPanel;
    }
}
