package com.quavenor.core.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.Locale

/** The app's date and time formats. */
object DateFormats {
    /** This object, under the name the Java providers read. */
    @JvmField
    val instance: DateFormats = this

    /** Time of day with seconds, e.g. 14:05:09. */
    @JvmField
    val time = SimpleDateFormat("HH:mm:ss", Locale.US)

    @JvmField val utc: TimeZone = TimeZone.getTimeZone("UTC")

    /** Time of day without seconds, e.g. 14:05. */
    @JvmField val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    @JvmField val TIME = SimpleDateFormat("HH:mm", Locale.US)
    @JvmField val DEFAULT = SimpleDateFormat("HH:mm", Locale.US)

    /** A day, e.g. 03.11.2026. */
    @JvmField val DATE = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    @JvmField val date: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)

    /** A day and time, e.g. 03.11.2026 14:05:09; with milliseconds, 03.11.2026 14:05:09.250. */
    @JvmField val DATE_TIME = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
    @JvmField val DATE_TIME_MS = SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US)
    @JvmField val dateTime: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
    @JvmField val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
    @JvmField val shortDateTime = SimpleDateFormat("dd.MM HH:mm", Locale.US)

    /** A countdown of minutes and seconds, read as a length of time (UTC), e.g. 04:59. */
    @JvmField val timerFormat = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = utc }

    /** A length of time in hours, minutes and seconds (UTC), e.g. 01:04:59. */
    @JvmField val durationFormat = SimpleDateFormat("HH:mm:ss", Locale.US).apply { timeZone = utc }

    /** [timeFormat] of a moment in milliseconds. */
    @JvmStatic fun formatTime(millis: Long): String = timeFormat.format(Date(millis))

    /** [DATE] of a moment in milliseconds. */
    @JvmStatic fun formatDate(millis: Long): String = DATE.format(Date(millis))

    /** The format of a birth date in the profile: day, month and year, as [DATE]. */
    @JvmStatic fun birthDateFormat(): DateFormat = DATE

    /** A length in seconds as hours, minutes and seconds, e.g. 01:04:59; days are added in front as "2d". */
    @JvmStatic fun formatDuration(seconds: Long): String {
        val s = maxOf(0L, seconds)
        val days = s / 86_400
        val clock = String.format(Locale.US, "%02d:%02d:%02d", s % 86_400 / 3_600, s % 3_600 / 60, s % 60)
        return if (days > 0) "${days}d $clock" else clock
    }

    /** How long from [now] until [target] (both in milliseconds), as [formatDuration] gives it. */
    @JvmStatic fun formatTimeLeft(now: Long, target: Long): String = formatDuration(TimeUnit.MILLISECONDS.toSeconds(target - now))

    /** How long from [now] until [target] (both in milliseconds), as [formatTimeLeft] gives it. */
    @JvmStatic fun format(now: Long, target: Long): String = formatTimeLeft(now, target)

    /** How long from [now] until the next schedule at [next] (both in milliseconds). */
    @JvmStatic fun timeToSchedule(now: Long, next: Long): String = formatTimeLeft(now, next)

    /** A length in milliseconds, as [formatDuration] gives it. */
    @JvmStatic fun formatInterval(millis: Long): String = formatDuration(TimeUnit.MILLISECONDS.toSeconds(millis))
}
