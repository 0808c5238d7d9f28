package com.quavenor.tradinghistory.filter.date

import java.util.Calendar
import java.util.Date

/** The date screen of the trading history's filters: its preset spans ([generatePresets]). */
class DateFilterViewModel {
    companion object {
        /**
         * The preset spans by the id of their button, each ending today: today only, the last 7
         * days, 30 days, 3 months and a year; the last one, open on both sides, is all the time.
         * Days start at midnight, so the presets made on one day are equal to each other.
         */
        @JvmStatic
        fun generatePresets(): Map<Int, DateFilter> {
            val today = startOfToday()
            fun since(field: Int, amount: Int): DateFilter {
                val from = Calendar.getInstance().apply { time = today; add(field, -amount) }.time
                return DateFilter(DateBound(from), DateBound(today))
            }
            return linkedMapOf(
                2131431350 to DateFilter(DateBound(today), DateBound(today)),
                2131431898 to since(Calendar.DAY_OF_YEAR, 7),
                2131429539 to since(Calendar.DAY_OF_YEAR, 30),
                2131429534 to since(Calendar.MONTH, 3),
                2131431235 to since(Calendar.YEAR, 1),
                2131427457 to DateFilter(),
            )
        }

        private fun startOfToday(): Date = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
