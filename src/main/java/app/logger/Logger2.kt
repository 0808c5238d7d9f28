package app.logger

import logging.LogWriter

/** The app's log under this package's call names: each call writes one line at its level through LogWriter; nothing is sent anywhere. */
object Logger2 {
    @JvmStatic fun debug(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun debug(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)
    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun errorWithTag(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun errorWithTag(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun errorWithTag(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun logError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun logFailure(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logFailure(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logFailure(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun logProblem(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logProblem(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logProblem(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
    @JvmStatic fun logWarning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun logWarning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun logWarning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
