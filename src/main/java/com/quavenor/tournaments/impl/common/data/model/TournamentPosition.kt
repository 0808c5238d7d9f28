package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Event: the user's tournament balance changed. */
data class TournamentPosition(
    @SerializedName("tournament_id") val tournamentId: Long = 0L,
    @SerializedName("coin_price") val coinPrice: BigDecimal? = null,
)
