package app.util

import java.io.PrintWriter
import java.io.StringWriter

/** Writes an error out for the log. */
object ThrowableFormatter {
    /** The error's stack trace, with its causes, as text. */
    @JvmStatic
    fun format(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
