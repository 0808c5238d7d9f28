package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** Event: a tournament moved to another stage. */
data class TournamentStatusInfo(
    @SerializedName("tournament_id") val tournamentId: Long = 0L,
    @SerializedName("status") val status: TournamentStatus? = null,
) {
    /** The [status]; a tournament the server gave none for is taken as announced. */
    fun status(): TournamentStatus = status ?: TournamentStatus.ANNOUNCED
}
