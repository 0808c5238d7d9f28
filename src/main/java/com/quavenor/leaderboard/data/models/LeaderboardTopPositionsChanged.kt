package com.quavenor.leaderboard.data.models

import com.google.gson.annotations.SerializedName

/** Event: the top list of a leaderboard (of [userId]'s view, [countryId] and [instrumentType]) changed to [positions]. */
data class LeaderboardTopPositionsChanged(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("country_id") val countryId: Long = 0L,
    @SerializedName("instrument_type") val instrumentType: LeaderboardInstrumentType? = null,
    @SerializedName("positions") val positions: List<LeaderboardTopPosition> = emptyList(),
)
