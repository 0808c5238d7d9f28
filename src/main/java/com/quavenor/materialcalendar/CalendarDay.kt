package com.quavenor.materialcalendar

import java.util.Calendar

/** A day of the calendar: [year], [month] (0 for January, as in [Calendar]) and [day] of the month. */
data class CalendarDay(val year: Int, val month: Int, val day: Int) {

    constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )

    /** Sets [calendar] to the start of this day. */
    fun copyTo(calendar: Calendar) {
        calendar.clear()
        calendar.set(year, month, day)
    }
}
