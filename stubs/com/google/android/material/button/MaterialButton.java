// Stand-in for material MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

// A plain Button.
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }
}
