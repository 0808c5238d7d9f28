// Stand-in for the iProov SDK (identity check service) video encoder helper
// com.iproov.sdk.try_.for_, written from the app's calls: nothing is recorded, encoded or sent.
package com.iproov.sdk.try_;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

public class for_ {
    /** Receiver of encoded frames. */
    public interface int_ {
    }

    /** Hands one encoded frame to its receiver; the stand-in encoder produces none. */
    public static void a(int_ receiver, byte[] data, MediaCodec.BufferInfo info) {
    }

    /** Releases the encoder's thread; the stand-in encoder starts none. */
    public static void c(for_ encoder, Handler handler, HandlerThread thread) {
    }
}
