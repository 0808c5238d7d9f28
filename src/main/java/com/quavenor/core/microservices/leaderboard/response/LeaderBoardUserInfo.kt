package com.quavenor.core.microservices.leaderboard.response

import com.google.gson.annotations.SerializedName

/** One trader's standing in the weekly leaderboard: their [place] and [profit] for the week. */
class LeaderBoardUserInfo(
    @SerializedName("user_id") private val userId: Long,
    @SerializedName("place") private val place: Int,
    @SerializedName("profit") private val profit: Double,
) {
    fun userId(): Long = userId

    fun place(): Int = place

    fun profit(): Double = profit
}
