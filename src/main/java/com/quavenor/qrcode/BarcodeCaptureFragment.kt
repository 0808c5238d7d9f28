package com.quavenor.qrcode

import com.google.android.gms.vision.barcode.Barcode
import com.quavenor.core.ui.fragment.IQFragment

/** The screen that reads a barcode (a QR code) with the camera; [listener] gets what it reads. */
class BarcodeCaptureFragment : IQFragment() {

    /** Told about each barcode read; a barcode read while it is null is dropped. */
    @JvmField
    var listener: Listener? = null

    /** Hears the barcodes that the screen reads. */
    interface Listener {
        fun onBarcodeDetected(barcode: Barcode)
    }
}
