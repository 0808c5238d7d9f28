package com.quavenor.materialcalendar.presets

import com.quavenor.materialcalendar.CalendarDay

/** A range of days from [start] to [end]; an open side is null. */
data class DateRange(val start: CalendarDay?, val end: CalendarDay?) {
    companion object {
        /** [range] with its end moved to [end]. */
        @JvmStatic
        fun copyWith(range: DateRange, end: CalendarDay?): DateRange = range.copy(end = end)
    }
}
