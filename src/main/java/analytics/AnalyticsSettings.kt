package analytics

/** The user's analytics settings. */
interface AnalyticsSettings
