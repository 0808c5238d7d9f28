// Stand-in for androidx.camera.video.internal.encoder.BufferCopiedEncodedData (CameraX), written from the
// app's calls: keeps the completer of the data's closing in the given reference.
package androidx.camera.video.internal.encoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferCopiedEncodedData {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(AtomicReference ref, CallbackToFutureAdapter.Completer<?> completer) {
        ref.set(completer);
        return "Data closed";
    }
}
