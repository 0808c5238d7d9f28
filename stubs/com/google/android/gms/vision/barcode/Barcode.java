// Stand-in for Google Mobile Vision's Barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {
}
