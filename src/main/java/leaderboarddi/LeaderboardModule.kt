package leaderboarddi

import analytics.Analytics

/** The leaderboard feature's module. */
class LeaderboardModule {

    /** Hands out the app's analytics. */
    class AnalyticsProvider : javax.inject.Provider<Analytics> {
        override fun get(): Analytics = Analytics
    }
}
