package app.line.api

import logging.LogWriter

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
object Logger2 {
    @JvmStatic fun d(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun d(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun d(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)
    @JvmStatic fun e(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun e(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun e(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
}
