package Eg

import logging.LogWriter

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
object Logger2 {
    @JvmStatic fun debug(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun debug(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)
    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun info(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun info(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun info(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)
    @JvmStatic fun logError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun warn(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warn(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
