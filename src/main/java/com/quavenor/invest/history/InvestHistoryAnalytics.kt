package com.quavenor.invest.history

import analytics.Analytics

/** The invest history screen's analytics: the events it sends go to [analytics]. */
class InvestHistoryAnalytics(val analytics: Analytics)
