package app.analytics

/** The analytics parameter helpers under the name these callers import. */
typealias AnalyticsParams = com.quavenor.core.util.AnalyticsParams
