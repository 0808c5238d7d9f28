package com.quavenor.core.util

import java.util.Date

/** Dates shown in popups and lists. */
object DateFormatUtils {

    /**
     * [millis] (epoch milliseconds) as a day and time: [short] drops the year (03.11 14:05),
     * otherwise 03.11.2026 14:05.
     */
    @JvmStatic
    fun formatDate(millis: Long, short: Boolean): String =
        (if (short) DateFormats.shortDateTime else DateFormats.dateTimeFormat).format(Date(millis))
}
