// Stand-in for androidx.camera.core.impl.LiveDataObservable (CameraX), written from the app's calls:
// a value that can be fetched through a future.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LiveDataObservable<T> {
    private volatile T mValue;

    /** Completes the fetch with the current value (none is ever set here: there is no camera). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(LiveDataObservable<?> observable, CallbackToFutureAdapter.Completer completer) {
        completer.set(observable.mValue);
        return observable + " [fetch@" + System.identityHashCode(completer) + "]";
    }
}
