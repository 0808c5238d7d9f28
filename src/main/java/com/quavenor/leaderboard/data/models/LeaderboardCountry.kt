package com.quavenor.leaderboard.data.models

/** Country filter of the leaderboard; [id] 0 means the whole world. */
data class LeaderboardCountry(val id: Long, val name: String)
