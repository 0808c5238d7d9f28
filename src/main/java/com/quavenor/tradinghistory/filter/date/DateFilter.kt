package com.quavenor.tradinghistory.filter.date

import java.util.Date

/** The date span of the trading history; a null bound leaves that side open. */
data class DateFilter(val from: DateBound? = null, val to: DateBound? = null)

/** One bound of a [DateFilter]: a day as a [Date]. */
data class DateBound(val date: Date) {
    fun toDate(): Date = date
}
