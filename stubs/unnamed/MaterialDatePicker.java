// Stand-in for Material's MaterialDatePicker: a dialog fragment with a header, the calendar and OK/cancel, told its options by arguments;
// StateNotifier(0) keeps the header and OK (confirmButton) in step with the calendar's selection.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.psevolution.paulinhoscripts.R;

import java.util.LinkedHashSet;

public class MaterialDatePicker<S> extends DetailFragment implements DialogInterface.OnDismissListener {
    public final LinkedHashSet<PositiveClickAdapter> onPositiveButtonClickListeners = new LinkedHashSet<>();
    public final LinkedHashSet<DialogInterface.OnDismissListener> onDismissListeners = new LinkedHashSet<>();
    public boolean mDismissed;
    public boolean mShownByMe;
    public boolean started;
    public String tag;
    public FragmentManager manager;
    public Bundle arguments;
    public Dialog dialog;
    public MaterialCalendar calendar;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** Added to its manager: builds the dialog from the arguments and shows it. */
    void start(Context context) {
        dateSelector = arguments.getParcelable("DATE_SELECTOR_KEY");
        CalendarConstraints constraints = arguments.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        titleText = arguments.getCharSequence("TITLE_TEXT_KEY");
        if (titleText == null) {
            titleText = context.getText(arguments.getInt("TITLE_TEXT_RES_ID_KEY"));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerSelectionText = new TextView(context);
        root.addView(headerSelectionText);
        calendar = new MaterialCalendar(context, dateSelector, constraints);
        StateNotifier notifier = new StateNotifier(0, this);
        calendar.listeners.add(notifier);
        root.addView(calendar.view);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.novo_cancelar);
        // Cancel only dismisses here; Material's picker first calls its negative-button click
        // listeners, which this stub does not have.
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setText(R.string.novo_ok);
        ok.setOnClickListener(v -> confirm());
        confirmButton = ok;
        notifier.refresh(dateSelector.getSelection());
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        // A plain Dialog is built and shown directly from start; Material's picker builds its
        // dialog in onCreateDialog and is shown through the DialogFragment lifecycle.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setOnDismissListener(this);
        dialog.show();
        started = true;
    }

    /** The OK button: every positive listener gets the selection, then the picker closes. */
    public void confirm() {
        for (PositiveClickAdapter listener : onPositiveButtonClickListeners) {
            listener.onPositiveButtonClick(dateSelector.getSelection());
        }
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        started = false;
        manager.remove(this);
        for (DialogInterface.OnDismissListener listener : onDismissListeners) {
            listener.onDismiss(dialogInterface);
        }
    }
}
