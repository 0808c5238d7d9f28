package accountflow

/** The tournaments' analytics events with their router ([events.TournamentAnalyticsEvents]), under the name these callers import. */
typealias TournamentAnalyticsEvents = events.TournamentAnalyticsEvents
