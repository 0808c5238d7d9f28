package app.trading.positions

import logging.LogWriter

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
object Logger2 {
    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun warn(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warn(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
