/*
 * Builds a bottom-sheet form by appending views to one vertical LinearLayout. The constructor adds
 * the title, and each add method appends its views in call order. show wraps the body in a
 * ScrollView and opens the dialog. A number field gets two stepper buttons that share the field,
 * the formatter, a reader that falls back to min, and the bounds.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.ranges.RangesKt;

/**
 * A settings sheet of the panel: a title, number fields with - and + steppers (StepClickListener),
 * check boxes and a save button, shown expanded (DialogShowListener 1).
 */
public final class FormBuilder {
    public final Context context;
    public final SheetDialog dialog;
    public final LinearLayout body;

    public FormBuilder(Context context, String title) {
        this.context = context;
        this.dialog = new SheetDialog(context);
        this.body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, not dp.
        body.setPadding(32, 24, 32, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        body.addView(titleView);
    }

    /** A number field between min and max; whole numbers unless step has a fraction. */
    public TextInputEditText addNumber(String label, double value, double step, double min, double max) {
        // For example, a step of 1 gives whole numbers and a step of 0.5 does not.
        boolean whole = step == Math.rint(step);
        // With whole numbers Math.round turns 7.6 into "8"; otherwise String.valueOf keeps the
        // fraction, as in "2.5".
        ValueFormatter formatter = number -> whole ? String.valueOf(Math.round(number)) : String.valueOf(number);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        body.addView(labelView);
        LinearLayout row = new LinearLayout(context);
        TextInputEditText field = new TextInputEditText(context);
        // The decimal flag is set only for fractional steps, so the keyboard offers a point only
        // when a fraction can be entered.
        field.setInputType(whole ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The starting value is clamped first: a value of 150 with a max of 100 shows "100".
        field.setText(formatter.format(RangesKt.coerceIn(value, min, max)));
        // The reader parses the field's current text on every call, and text that does not parse
        // reads as min.
        ValueSource source = () -> readNumber(field, min);
        Button minus = new Button(context);
        minus.setText("−");
        // Both stepper listeners get the same field, formatter, reader and bounds, and differ only
        // in the sign of the step.
        minus.setOnClickListener(new StepClickListener(field, formatter, source, -step, min, max));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new StepClickListener(field, formatter, source, step, min, max));
        row.addView(minus);
        // Width 0 with weight 1 gives the field all the width left between the two buttons.
        row.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(plus);
        body.addView(row);
        return field;
    }

    public CheckBox addCheck(String label, boolean checked) {
        CheckBox box = new CheckBox(context);
        box.setText(label);
        box.setChecked(checked);
        body.addView(box);
        return box;
    }

    public void addLabel(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        body.addView(view);
    }

    public Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        body.addView(button);
        return button;
    }

    /** The field's number; text that is no number reads as fallback. */
    public static double readNumber(TextView field, double fallback) {
        try {
            // Trims the text and turns a comma into a point, so " 2,5 " reads as 2.5; empty or
            // non-numeric text throws and returns fallback.
            return Double.parseDouble(field.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void show() {
        ScrollView scroll = new ScrollView(context);
        // This gives body a parent, and a view can have only one parent, so show is called once
        // per builder.
        scroll.addView(body);
        dialog.setContentView(scroll);
        // The listener is set before dialog.show() so it is in place for the first show event.
        dialog.setOnShowListener(new DialogShowListener(1, this));
        dialog.show();
    }
}
