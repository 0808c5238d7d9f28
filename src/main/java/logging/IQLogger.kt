package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object IQLogger {
    @JvmStatic fun d(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun d(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun d(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)
}
