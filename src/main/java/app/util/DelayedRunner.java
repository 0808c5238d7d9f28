/*
 * Runs one fixed runnable after a delay on a Handler, by default one on the main looper. Each new
 * schedule replaces any run still pending.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class DelayedRunner {
    public final Runnable runnable;
    public final Handler handler;

    public DelayedRunner(Runnable runnable) {
        this(new Handler(Looper.getMainLooper()), runnable);
    }

    public DelayedRunner(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    /** Runs the runnable [delay] ms from now, dropping a run still pending. */
    public void debounce(long delay) {
        schedule(delay);
    }

    public void schedule(long startDelay) {
        // Removing first keeps at most one pending run. For example, schedule(500) followed 100 ms
        // later by schedule(300) runs once, about 400 ms after the first call.
        this.handler.removeCallbacks(runnable);
        this.handler.postDelayed(runnable, startDelay);
    }
}
