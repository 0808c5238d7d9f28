package log

import logging.LogWriter

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
object Logger2 {
    @JvmStatic fun i(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun i(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun i(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)
}
