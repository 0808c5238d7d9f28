// Stand-in for androidx.camera.core.impl.CameraRepository (CameraX), written from the app's calls.
// There is no camera here: releasing the (no) cameras is done at once.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    public static Object b(CameraRepository repository, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }
}
