// Stand-in for androidx.camera.core.impl.DeferrableSurface (CameraX), written from the app's calls: a
// surface given later, whose end is told to a completer when it is closed.
package androidx.camera.core.impl;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    private CallbackToFutureAdapter.Completer<?> mTerminationCompleter;
    private boolean mClosed;

    public void close() {
        CallbackToFutureAdapter.Completer<?> completer;
        synchronized (this) {
            if (mClosed) return;
            mClosed = true;
            completer = mTerminationCompleter;
            mTerminationCompleter = null;
        }
        if (completer != null) completer.set(null);
    }

    /** Keeps the completer of the surface's termination. */
    public static Object b(DeferrableSurface surface, CallbackToFutureAdapter.Completer<?> completer) {
        boolean closed;
        synchronized (surface) {
            closed = surface.mClosed;
            if (!closed) surface.mTerminationCompleter = completer;
        }
        if (closed) completer.set(null);
        return "DeferrableSurface-termination(" + surface + ")";
    }

    /** Logs that the surface is done with. */
    public static void c(String message, DeferrableSurface surface) {
        Log.d("DeferrableSurface", message + " " + surface);
    }
}
