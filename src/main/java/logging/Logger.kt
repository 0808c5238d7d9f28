/*
 * Gives many names to one call: each method hands a fixed level constant of LogWriter, a tag, a
 * message and a throwable straight to LogWriter.write, and keeps no state, so output order and
 * threading rest wholly on LogWriter. Every name comes in three shapes: (message), which passes
 * null for tag and throwable; (tag, throwable), which passes a null message; and (tag, message,
 * throwable), whose throwable defaults to null. Names that pass the same constant make identical
 * write calls and can be swapped.
 */
package logging

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object Logger {
    /**
     * Passes LogWriter.E, as do logError, report, e, exception, reportError, logException,
     * reportWithTag, logTaggedError and logFailure below: eleven names at one constant.
     */
    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    /**
     * Passes LogWriter.W, the same constant as warning and logWarning, so a warning sent through
     * any of the three reaches LogWriter identically.
     */
    @JvmStatic fun warn(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warn(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)

    /**
     * Same arguments as error, shape for shape: error("x") and logError("x") both become
     * write(LogWriter.E, null, "x", null).
     */
    @JvmStatic fun logError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun warning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)

    /**
     * Passes LogWriter.I, as do info, logWithTag, logTagged and logMessage.
     */
    @JvmStatic fun log(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun log(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun log(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    @JvmStatic fun report(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun report(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun report(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    /**
     * Passes LogWriter.D; d is the one other name here that does.
     */
    @JvmStatic fun debug(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun debug(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)

    @JvmStatic fun info(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun info(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun info(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    @JvmStatic fun e(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun e(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun e(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun d(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    /**
     * As with every (tag, t) shape, write gets a null message, so only the tag and the throwable
     * carry content.
     */
    @JvmStatic fun d(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun d(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)

    /**
     * This message-only form passes a null tag, as the others do, so logWithTag("x") and log("x")
     * make the same write call.
     */
    @JvmStatic fun logWithTag(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun logWithTag(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun logWithTag(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    @JvmStatic fun logWarning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun logWarning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun logWarning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)

    /**
     * exception, reportError and logException forward as error does; none looks at whether t is
     * null before passing it on.
     */
    @JvmStatic fun exception(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun exception(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun exception(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun reportError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun reportError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun reportError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logException(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logException(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logException(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun reportWithTag(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun reportWithTag(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun reportWithTag(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    /**
     * logTaggedError likewise uses LogWriter.E, while logTagged, next, uses LogWriter.I.
     */
    @JvmStatic fun logTaggedError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logTaggedError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logTaggedError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logTagged(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun logTagged(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun logTagged(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    @JvmStatic fun logMessage(message: String?) = LogWriter.write(LogWriter.I, null, message, null)
    @JvmStatic fun logMessage(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.I, tag, null, t)
    @JvmStatic @JvmOverloads fun logMessage(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.I, tag, message, t)

    /**
     * Seventeen of this object's twenty names also exist in Logger2 with the same constants;
     * logWithTag, reportWithTag and logTaggedError exist only here.
     */
    @JvmStatic fun logFailure(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logFailure(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logFailure(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)
}
