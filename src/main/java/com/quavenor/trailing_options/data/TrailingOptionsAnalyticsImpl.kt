package com.quavenor.trailing_options.data

import analytics.Analytics

/** Sends the trailing options events through the app's [analytics]. */
class TrailingOptionsAnalyticsImpl(private val analytics: Analytics = Analytics) : TrailingOptionsAnalytics {

    override fun trackHintShown() {
        analytics.logEvent(EVENT_HINT_SHOWN)
    }

    override fun send() {
        analytics.logEvent(EVENT_BUY)
    }

    private companion object {
        const val EVENT_HINT_SHOWN = "trailing-options_hint-shown"
        const val EVENT_BUY = "trailing-options_buy"
    }
}
