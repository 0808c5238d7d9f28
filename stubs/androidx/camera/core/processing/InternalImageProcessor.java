// Stand-in for androidx.camera.core.processing.InternalImageProcessor (CameraX), written from the app's
// calls: runs an ImageProcessor on a request. There is no processor here: the request completes with
// no response.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class InternalImageProcessor {
    public static Object a(InternalImageProcessor processor, ImageProcessor.Request request,
            CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "InternalImageProcessor#process " + request.hashCode();
    }
}
