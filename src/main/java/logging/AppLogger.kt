package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object AppLogger {
    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun exception(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun exception(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun exception(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun warning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
