/*
 * Maps each callback to the runnable actually posted for it on a main-looper Handler, so that
 * posted runnable can later be found and removed.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class CallbackRegistry2 {
    /**
     * Keys are the original callbacks and values are the wrappers posted to handler. Callers put
     * entries here themselves before posting.
     */
    public final HashMap cancel;
    public final Handler handler;

    public CallbackRegistry2() {
        this.cancel = new HashMap();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Runnables with no entry are ignored. Removal uses the stored wrapper, because that is what
     * the handler holds.
     */
    public final void cancel(Runnable runnable) {
        HashMap callbacks = this.cancel;
        Runnable scheduled = (Runnable)callbacks.get(runnable);
        if (scheduled != null) {
            callbacks.remove(runnable);
            handler.removeCallbacks(scheduled);
        }

    }
}
