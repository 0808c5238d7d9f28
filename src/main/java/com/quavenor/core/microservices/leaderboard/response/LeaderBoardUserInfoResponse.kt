package com.quavenor.core.microservices.leaderboard.response

import com.google.gson.annotations.SerializedName

/** The leaderboard's answer about users: their standings, keyed by the position asked for. */
class LeaderBoardUserInfoResponse(
    @SerializedName("result") private val result: Result,
) {
    fun result(): Result = result

    /** The standings, keyed as the request named them. */
    class Result(
        @SerializedName("users") private val users: Map<String, LeaderBoardUserInfo>,
    ) {
        fun users(): Map<String, LeaderBoardUserInfo> = users
    }
}
