package com.quavenor.deposit.util

import analytics.Analytics as EventAnalytics
import com.quavenor.core.util.Optional
import io.reactivex.processors.BehaviorProcessor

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

    /** Where the deposit events go. */
    val analytics: EventAnalytics = EventAnalytics

    /** Each completed deposit, as a signal. */
    val depositEvents = DepositEvents()

    /** The sum of the deposits completed while the app runs, in the tracker's currency. */
    var depositedAmount: Double = 0.0
        private set

    /** Counts a completed deposit of [amount] in [depositedAmount]. */
    @Synchronized
    fun onDepositCompleted(amount: Double) {
        depositedAmount += amount
    }

    /** Signals each completed deposit to its subscribers; the latest is kept. */
    class DepositEvents {
        val processor: BehaviorProcessor<Optional<Unit>> = BehaviorProcessor.create()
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
