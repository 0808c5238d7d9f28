package com.quavenor.core.util

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Formats how long something has lasted, from its length in milliseconds. */
object DurationFormatter {
    /**
     * Whole days and hours when it lasted a day or more ("2d 5h"), otherwise hours, minutes and
     * seconds ("05:07:09"). A negative length counts as zero.
     */
    @JvmStatic
    fun format(durationMillis: Long): String {
        val total = TimeUnit.MILLISECONDS.toSeconds(maxOf(0L, durationMillis))
        val days = total / 86_400
        val hours = total % 86_400 / 3_600
        val minutes = total % 3_600 / 60
        val seconds = total % 60
        return if (days > 0) "${days}d ${hours}h"
        else String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** The same as the [Long] form, for a length in milliseconds given as an [Int]. */
    @JvmStatic
    fun format(durationMillis: Int): String = format(durationMillis.toLong())
}
