package com.quavenor.leaderboard.data.analytics

/** The leaderboard's analytics, as the leaderboard's screens are given them ([LeaderboardAnalyticsImpl]). */
interface LeaderboardAnalytics
