package com.quavenor.leaderboard.data.models

/** Instrument filter of the leaderboard, by the server's instrument type name; null means all. */
data class LeaderboardInstrumentType(val type: String?)
