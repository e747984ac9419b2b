package unnamed;

import android.content.DialogInterface;

import java.time.Instant;
import java.time.ZoneOffset;

/** When the date picker closes, sets the form's date to the day kept in the holder (UTC midnight millis), if one was confirmed. */
public final class DateDismissListener implements DialogInterface.OnDismissListener {
    public final AttackForm form;
    public final ValueHolder chosen;

    public DateDismissListener(AttackForm form, ValueHolder chosen) {
        this.form = form;
        this.chosen = chosen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Long millis = (Long) chosen.value;
        if (millis != null) {
            form.setDate(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate());
        }
    }
}
