package com.quavenor.core.log

import logging.LogWriter

/** The core module's log: writes through the app's LogWriter, errors at ERROR and warnings at WARN. */
object Logger2 {
    @JvmStatic @JvmOverloads fun error(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.E, tag, message, t)

    @JvmStatic @JvmOverloads fun warn(tag: String?, message: String?, t: Throwable? = null) = LogWriter.write(LogWriter.W, tag, message, t)
}
