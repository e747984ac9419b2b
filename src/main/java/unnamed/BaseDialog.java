/*
 * Thin Dialog subclass that only passes a theme resource through to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's themed dialogs: a plain dialog built with an explicit theme.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
