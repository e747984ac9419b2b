// Stand-in for material TextInputEditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;

// A plain EditText.
public class TextInputEditText extends EditText {
    public TextInputEditText(Context context) {
        super(context);
    }
}
