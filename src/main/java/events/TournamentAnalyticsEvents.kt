package events

import app.di.CommonRouter

/** The tournaments' analytics events with the [router] their screens are opened through. */
class TournamentAnalyticsEvents(@JvmField val router: CommonRouter)
