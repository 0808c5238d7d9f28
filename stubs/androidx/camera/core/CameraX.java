// Stand-in for androidx.camera.core.CameraX (CameraX), written from the app's calls: the short-named
// static methods of a shrunk build. There is no camera here: starting and shutting down complete at once.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraX {
    /** Shutting down: nothing runs, so it is done. */
    public static void a(CameraX cameraX, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
    }

    /** Initializing: with no camera to find, it is done at once. */
    public static Object d(CameraX cameraX, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "CameraX initInternal";
    }
}
