package com.quavenor.core.util

import java.text.DateFormat
import java.util.Date

/** Formats moments (in milliseconds) with a given date format. */
object TimeFormatter {
    /** The moment in [format]; null when there is no moment. */
    @JvmStatic fun format(format: DateFormat, millis: Long?): String? = millis?.let { format.format(Date(it)) }

    /** The moment as a time of day, in [DateFormats.formatTime]. */
    @JvmStatic fun format(formats: DateFormats, millis: Long): String = formats.formatTime(millis)

    /** The same formatting, where callers name the default formatter. */
    object Default {
        @JvmStatic fun format(format: DateFormat, millis: Long): String = format.format(Date(millis))
    }
}
