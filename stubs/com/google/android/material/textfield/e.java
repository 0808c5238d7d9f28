// Stand-in for Material Components for Android: a shrunk class of its text field, the clear-text end icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class e {
    /** The field's EditText, if attached. */
    public EditText i;

    /** Updates the icon after the text was cleared. */
    public void q() {
    }
}
