package com.quavenor.insurance.data

import app.analytics.Analytics
import app.insurance.InsuranceAnalytics

/** The insurance screens' analytics, sent through the app's [analytics]. */
class InsuranceAnalyticsImpl(private val analytics: Analytics) : InsuranceAnalytics {
    override fun trackShow(name: String) {
        analytics.trackShow(name)
    }
}
