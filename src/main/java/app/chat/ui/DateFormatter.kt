package app.chat.ui

import java.text.DateFormat
import java.util.Date

/**
 * Writes a moment with a date format; [label] names the formatting in the message of the error
 * thrown when the format gives nothing.
 */
object DateFormatter {
    /** The moment [millis] (milliseconds since the epoch) as [format] writes it. */
    @JvmStatic
    fun format(millis: Long, format: DateFormat, label: String): String =
        checkNotNull(synchronized(format) { format.format(Date(millis)) }) { label }

    /** The same as [format]. */
    @JvmStatic
    fun formatChecked(millis: Long, dateFormat: DateFormat, label: String): String = format(millis, dateFormat, label)
}
