// Stand-in for androidx.camera.camera2.interop.Camera2CameraControl (CameraX), written from the app's
// calls. There is no camera here: the requests it is given complete at once.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControl {
    public static Object c(Camera2CameraControl control, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "addCaptureRequestOptions";
    }

    public static void g(Camera2CameraControl control, CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
    }

    public static Object h(Camera2CameraControl control, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "clearCaptureRequestOptions";
    }
}
