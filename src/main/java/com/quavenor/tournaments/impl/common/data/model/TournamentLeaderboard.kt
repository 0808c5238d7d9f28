package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** A tournament's leaderboard: its top [positions] and the user's own place (null when not ranked). */
data class TournamentLeaderboard(
    @SerializedName("positions") val positions: List<Position> = emptyList(),
    @SerializedName("user_place") val userPlace: Int? = null,
) {
    /** One participant's row: place, name and tournament balance. */
    data class Position(
        @SerializedName("place") val place: Int = 0,
        @SerializedName("user_name") val name: String = "",
        @SerializedName("balance") val balance: BigDecimal? = null,
    )
}
