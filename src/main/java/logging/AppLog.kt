/*
 * Sends each call to LogWriter.write at a fixed platform level. Each level has three forms: a
 * message alone, a tag with a throwable, and a tag with a message and an optional throwable. On
 * the JVM, the last form also gets a two-argument overload.
 */
package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object AppLog {
    /**
     * A message alone passes a null tag, so the line is written under the writer's app tag.
     */
    @JvmStatic fun debug(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    /**
     * With no message, the line written is the throwable's stack trace alone.
     */
    @JvmStatic fun debug(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)

    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun info(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun info(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun info(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    /**
     * log writes at INFO, exactly as info does.
     */
    @JvmStatic fun log(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun log(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun log(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    /**
     * report writes at ERROR, the same as error, and the writer only puts it in the platform log.
     */
    @JvmStatic fun report(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun report(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun report(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun warn(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warn(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
