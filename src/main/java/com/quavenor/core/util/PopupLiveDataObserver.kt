package com.quavenor.core.util

/** Times of the portfolio rows (an order's creation time), in the app's day-and-time format. */
object PopupLiveDataObserver {
    /** [millis] (epoch milliseconds) as [DateFormatUtils.formatDate] shows it; [short] drops the year. */
    @JvmStatic
    fun format(millis: Long, short: Boolean): String = DateFormatUtils.formatDate(millis, short)
}
