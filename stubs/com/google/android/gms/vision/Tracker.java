// Stand-in for Google Mobile Vision's Tracker (the barcode scanner finds nothing here).
package com.google.android.gms.vision;

public class Tracker<T> {
}
