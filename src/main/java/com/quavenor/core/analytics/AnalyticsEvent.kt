package com.quavenor.core.analytics

/** An analytics event made but not yet sent, under the core package's name: [analytics.AnalyticsEvent]. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
