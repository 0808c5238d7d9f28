package com.quavenor.depositchathint.data.analytics

import hintanalytics.DepositChatHintAnalytics

/** The deposit chat hint's analytics, made with the app's [analytics] that its events go out through. */
class DepositChatHintAnalyticsImpl(val analytics: analytics.Analytics) : DepositChatHintAnalytics()
