/*
 * Runs one of two deferred actions chosen by mode. Mode 0 hands a detected Barcode to the
 * BarcodeCaptureFragment's listener, and any other mode passes the target and its Runnable
 * argument to AFj1zSDK.f. The target and argument are only cast inside run, so their types must
 * match the mode they were created with.
 */
package app.dispatch6;

import com.appsflyer.internal.AFj1zSDK;
import com.google.android.gms.vision.barcode.Barcode;
import com.quavenor.qrcode.BarcodeCaptureFragment;

public final class BarcodeDispatchRunnable implements Runnable {
    // 0 delivers the barcode to the fragment's listener
    public final int mode;
    public final Object target;
    public final Object argument;

    public BarcodeDispatchRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    BarcodeCaptureFragment.Listener listener = ((BarcodeCaptureFragment) target).listener;
                    // The listener field may be unset, and then the detected barcode is dropped
                    // without any error.
                    if (listener != null) {
                        listener.onBarcodeDetected((Barcode) argument);
                    }
                    return;
                }
            default:
                AFj1zSDK.f((AFj1zSDK) target, (Runnable) argument);
                return;
        }
    }
}
