package com.quavenor.cashback.data.analytics

import app.events.Analytics
import v3.AppComponent

/** The cashback feature's analytics events, sent through [events]. */
class CashbackAnalyticsImpl(private val events: Analytics) : AppComponent.CashbackAnalytics, analytics.CashbackAnalytics {

    override fun trackWelcomeShown() {
        events.trackShow("cashback-welcome")
    }
}
