package com.quavenor.kyc.date

/** The order in which a date field takes the day, the month and the year. */
enum class DateMaskType {
    DAY_MONTH_YEAR,
    MONTH_DAY_YEAR,
}
