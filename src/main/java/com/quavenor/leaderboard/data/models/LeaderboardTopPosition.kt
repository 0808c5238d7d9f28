package com.quavenor.leaderboard.data.models

/** One trader of the leaderboard's top list. */
data class LeaderboardTopPosition(
    val position: Int,
    val userId: Long,
    val userName: String,
    val countryId: Long,
    val profit: Double,
)
