/*
 * Every function passes its call straight to LogWriter.write with a fixed level and keeps no
 * state, so nothing has to be called first. Eleven names each come in three shapes: message-only,
 * tag-and-throwable, and tag-and-message with an optional throwable. d alone adds a fourth form
 * that takes a lambda, and it runs the lambda at once, before LogWriter.write is reached, so its
 * text is built on every call whatever LogWriter then does with it. d and debug write at
 * LogWriter.D, warn and warning at LogWriter.W, and all the other names at LogWriter.E, so no
 * function here writes at LogWriter.I.
 */
package app.logging

import logging.LogWriter

/** The app's log: each call writes one line at its level (errors and reports at ERROR, warnings at WARN, debug calls at DEBUG, the rest at INFO); a call with only a message uses the app's tag. */
object Logger {
    /**
     * Here the tag and the throwable both go through as null.
     */
    @JvmStatic fun d(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    /**
     * Null goes as the message, so d("Sync", ex) becomes LogWriter.write(LogWriter.D, "Sync",
     * null, ex).
     */
    @JvmStatic fun d(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun d(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)
    /** Writes the message that [message] makes. */
    @JvmStatic fun d(tag: String?, message: () -> String?) = LogWriter.write(LogWriter.D, tag, message(), null)

    @JvmStatic fun debug(message: String?) = LogWriter.write(LogWriter.D, null, message, null)
    @JvmStatic fun debug(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.D, tag, null, t)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.D, tag, message, t)

    /**
     * e and error make identical calls, as do logError, logException, logThrowable, report and
     * reportError below, so a change to one name leaves the others as they are.
     */
    @JvmStatic fun e(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun e(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun e(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun error(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun error(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logException(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logException(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logException(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun logThrowable(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun logThrowable(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun logThrowable(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic fun report(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun report(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun report(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    /**
     * reportError with only a message still sends null as the throwable.
     */
    @JvmStatic fun reportError(message: String?) = LogWriter.write(LogWriter.E, null, message, null)
    @JvmStatic fun reportError(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.E, tag, null, t)
    @JvmStatic @JvmOverloads fun reportError(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    /**
     * warning("Net", "slow") makes the same call as warn("Net", "slow"):
     * LogWriter.write(LogWriter.W, "Net", "slow", null).
     */
    @JvmStatic fun warn(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warn(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)

    @JvmStatic fun warning(message: String?) = LogWriter.write(LogWriter.W, null, message, null)
    @JvmStatic fun warning(tag: String?, t: Throwable?) = LogWriter.write(LogWriter.W, tag, null, t)
    @JvmStatic @JvmOverloads fun warning(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
