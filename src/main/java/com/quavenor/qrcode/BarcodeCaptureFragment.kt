package com.quavenor.qrcode

import android.os.Handler
import android.os.Looper
import app.dispatch6.BarcodeDispatchRunnable
import com.google.android.gms.vision.Tracker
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

    /**
     * Follows one barcode the camera finds: the first sight of it is handed to the fragment's
     * [listener] on the main thread.
     */
    class BarcodeTracker(private val fragment: BarcodeCaptureFragment) : Tracker<Barcode>() {
        override fun onNewItem(id: Int, item: Barcode) {
            Handler(Looper.getMainLooper()).post(BarcodeDispatchRunnable(0, fragment, item))
        }
    }
}
