package app.util;

import logging.LogWriter;

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
public final class Logger2 {
    private Logger2() {
    }

    public static void logError(String message, Throwable t) {
        LogWriter.INSTANCE.write(LogWriter.E, null, message, t);
    }

    public static void logMessage(String message) {
        LogWriter.INSTANCE.write(LogWriter.I, null, message, null);
    }

    public static void logTaggedError(String tag, String message, Throwable t) {
        LogWriter.INSTANCE.write(LogWriter.E, tag, message, t);
    }

    public static void reportTaggedError(String tag, String message, Throwable t) {
        LogWriter.INSTANCE.write(LogWriter.E, tag, message, t);
    }
}
