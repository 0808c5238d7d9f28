package com.quavenor.cashback.ui.indicator

import com.quavenor.core.CoreProvider
import analytics.Analytics

/** The events of the cashback indicator in the trade room. */
class CashbackIndicatorAnalytics(
    private val analytics: Analytics = CoreProvider.analytics(),
) {
    /** The user has tapped the indicator. */
    fun onClicked() {
        analytics.trackEvent(EVENT_CLICKED)
    }

    private companion object {
        const val EVENT_CLICKED = "cashback_indicator_clicked"
    }
}
