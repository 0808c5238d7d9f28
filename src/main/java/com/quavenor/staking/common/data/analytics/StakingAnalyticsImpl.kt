package com.quavenor.staking.common.data.analytics

import analytics.Analytics

/** The staking screens' events, sent through the app's [analytics]. */
class StakingAnalyticsImpl(@JvmField val analytics: Analytics) {
    fun trackEvent(name: String, params: Any? = null) {
        analytics.trackEvent(name, 0.0, params)
    }
}
