// Stand-in for androidx.camera.video.internal.encoder.EncoderImpl (CameraX), written from the app's
// calls: the short-named static methods of a shrunk build. There is no codec here: the encoder only
// keeps whether it is paused or released.
package androidx.camera.video.internal.encoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class EncoderImpl implements Encoder {
    private boolean mPaused;
    private boolean mReleased;

    @Override
    public void release() {
        synchronized (this) {
            mReleased = true;
        }
    }

    /** Releases the encoder. */
    public static void a(EncoderImpl encoder) {
        encoder.release();
    }

    /** Pauses the encoder. */
    public static void p(EncoderImpl encoder) {
        synchronized (encoder) {
            if (!encoder.mReleased) encoder.mPaused = true;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object n(AtomicReference ref, CallbackToFutureAdapter.Completer<?> completer) {
        ref.set(completer);
        return "acquireInputBuffer";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object o(AtomicReference ref, CallbackToFutureAdapter.Completer<?> completer) {
        ref.set(completer);
        return "releasedFuture";
    }
}
