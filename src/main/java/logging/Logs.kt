package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object Logs {
    @JvmStatic fun logError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logException(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logException(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logException(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logWarning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun logWarning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun logWarning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)

    /** The class's simple name, for log tags. */
    @JvmStatic fun tagOf(cls: kotlin.reflect.KClass<*>): String = cls.java.simpleName
}
