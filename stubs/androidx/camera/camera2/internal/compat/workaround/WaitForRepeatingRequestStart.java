// Stand-in for androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart (CameraX),
// written from the app's calls. There is no camera here, so no repeating request is waited for: the
// wait completes at once.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    public static Object b(WaitForRepeatingRequestStart workaround, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "WaitForRepeatingRequestStart[getStartStreamingFuture]";
    }
}
