package com.quavenor.leaderboard.data.analytics

import analytics.Analytics

/** The leaderboard's analytics, sent through the app's [analytics]. */
class LeaderboardAnalyticsImpl(val analytics: Analytics) : LeaderboardAnalytics
