// Stand-in for Material Components for Android: a shrunk class of its time picker.
package com.google.android.material.timepicker;

public class a_2 {
    /** Refreshes the picker's input. */
    public void c() {
    }
}
