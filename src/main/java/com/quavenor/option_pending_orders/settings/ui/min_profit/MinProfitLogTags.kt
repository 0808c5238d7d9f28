package com.quavenor.option_pending_orders.settings.ui.min_profit

/** The log tag of the minimum-profit input of a pending option order's settings. */
object MinProfitLogTags {
    @JvmField
    val TAG: String = MinProfitInput.TAG
}
