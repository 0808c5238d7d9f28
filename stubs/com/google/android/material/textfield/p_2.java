// Stand-in for Material Components for Android: a shrunk helper class of its text field.
package com.google.android.material.textfield;

import android.text.InputType;
import android.widget.EditText;

public final class p_2 {
    private p_2() {
    }

    /** Whether the field takes typed text (as opposed to being a pure drop-down). */
    public static boolean a(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
