package analytics

/** The analytics properties helpers under the name these callers import. */
typealias AnalyticsParams = com.quavenor.core.util.AnalyticsParams
