// Stand-in for Google Mobile Vision's Tracker (the barcode scanner finds nothing here).
package com.google.android.gms.vision;

public class Tracker<T> {
    /** Called when the detector first sees an item; does nothing unless overridden. */
    public void onNewItem(int id, T item) {
    }
}
