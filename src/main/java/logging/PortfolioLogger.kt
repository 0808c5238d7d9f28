package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object PortfolioLogger {
    @JvmStatic fun log(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun log(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun log(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)
}
