package app.aldafen.di2;

import android.util.Log;

/**
 * The deposit bonus flow that the apply and preset loggers report to; its {@link #logger} writes
 * their lines to the log.
 */
public final class ContextLifecycleHandler {

    public final Logger logger = new Logger();

    /** Writes the deposit bonus flow's lines to the log under one tag. */
    public static final class Logger {
        private static final String TAG = "AldaFen";

        public void log(String message) {
            Log.i(TAG, message);
        }
    }
}
