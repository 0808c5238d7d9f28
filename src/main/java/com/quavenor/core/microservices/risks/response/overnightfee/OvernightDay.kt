package com.quavenor.core.microservices.risks.response.overnightfee

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/** A day of the week on which an overnight fee is charged; [UNKNOWN] for a day the app does not know. */
enum class OvernightDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    UNKNOWN;

    companion object {
        /** Every real day, Monday first. */
        @JvmField
        val knownValues: List<OvernightDay> = values().filter { it != UNKNOWN }

        /** The day it is now, in the device's time zone. */
        @JvmStatic
        fun today(): OvernightDay = when (LocalDate.now().dayOfWeek) {
            DayOfWeek.MONDAY -> MONDAY
            DayOfWeek.TUESDAY -> TUESDAY
            DayOfWeek.WEDNESDAY -> WEDNESDAY
            DayOfWeek.THURSDAY -> THURSDAY
            DayOfWeek.FRIDAY -> FRIDAY
            DayOfWeek.SATURDAY -> SATURDAY
            DayOfWeek.SUNDAY -> SUNDAY
            null -> UNKNOWN
        }
    }
}
