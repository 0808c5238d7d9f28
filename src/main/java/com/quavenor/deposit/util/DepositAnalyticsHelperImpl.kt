package com.quavenor.deposit.util

/**
 * Tracks the deposit flow for the marketing analytics. [update] keeps the currency the tracker
 * reports amounts in (null: not known yet). Tracking runs only while [isTrackingEnabled].
 */
class DepositAnalyticsHelperImpl {

    /** The currency the tracker reports amounts in; null until it is known. */
    var currency: String? = null
        private set

    fun update(currency: String?) {
        this.currency = currency
    }

    companion object {
        /** Whether deposits are tracked: off until the tracking is turned on. */
        @Volatile
        @JvmStatic
        var trackingEnabled: Boolean = false

        @JvmStatic
        fun isTrackingEnabled(): Boolean = trackingEnabled
    }
}
