package com.quavenor.trailing_options.data

import analytics.Analytics

/** Sends the trailing options events through the app's [analytics]. */
class TrailingOptionsAnalyticsImpl(private val analytics: Analytics = Analytics) : TrailingOptionsAnalytics {

    override fun trackHintShown() {
        analytics.logEvent(EVENT_HINT_SHOWN)
    }

    /** The buy's event carries its amount (the trading amount the buy reads), as the app's buy events do. */
    override fun send() {
        analytics.logEvent(EVENT_BUY, com.quavenor.core.data.prefs.TradingPrefs.amountValue)
    }

    private companion object {
        const val EVENT_HINT_SHOWN = "trailing-options_hint-shown"
        const val EVENT_BUY = "trailing-options_buy"
    }
}
