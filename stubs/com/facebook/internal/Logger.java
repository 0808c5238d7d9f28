// Stand-in for the Facebook SDK's Logger: writes to the Android log.
package com.facebook.internal;

import android.util.Log;
import com.facebook.LoggingBehavior;

public final class Logger {
    private Logger() {
    }

    public static void log(LoggingBehavior behavior, String tag, String string) {
        Log.d(tag, string);
    }

    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
