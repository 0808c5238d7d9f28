package tracking

/** A screen's tracker: the same provider of the app's analytics as the tournaments' [AnalyticsFactory]. */
typealias TrackerFactory = com.quavenor.tournaments.impl.common.data.analytics.AnalyticsFactory
