// Stand-in for Material Components for Android: a shrunk class of its text field, the drop-down menu end icon.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class o_2 {
    /** The end icon's view. */
    public View d;
    /** The field's text view, if attached. */
    public AutoCompleteTextView h;
    /** Whether the popup was showing at the last check. */
    public boolean m;

    /** Sets the icon's checked (open) state. */
    public void t(boolean checked) {
        if (d != null) d.setActivated(checked);
    }
}
