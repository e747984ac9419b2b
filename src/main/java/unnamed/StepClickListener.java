/*
 * Click handler for a numeric stepper. Each click adds step to the value read from source, clamps
 * the sum into min..max and writes the formatted result into the text field. A negative step makes
 * a decrement button.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.ranges.RangesKt;

public final class StepClickListener implements View.OnClickListener {
    public final TextInputEditText editText;
    public final ValueFormatter formatter;
    public final ValueSource source;
    public final double step;
    public final double min;
    public final double max;

    public StepClickListener(TextInputEditText editText, ValueFormatter formatter, ValueSource source, double step, double min, double max) {
        this.editText = editText;
        this.formatter = formatter;
        this.source = source;
        this.step = step;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onClick(View view) {
        // coerceIn throws IllegalArgumentException if min is greater than max. For example, a
        // value of 9.5 with step 1 and range 0..10 gives 10.0.
        Double clampDouble = RangesKt.coerceIn(this.source.get().doubleValue() + this.step, this.min, this.max);
        this.editText.setText((CharSequence) this.formatter.format(clampDouble));
    }
}
