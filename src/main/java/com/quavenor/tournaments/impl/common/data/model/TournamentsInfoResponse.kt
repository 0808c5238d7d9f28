package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** The server's answer with several tournaments at once. */
data class TournamentsInfoResponse(
    @SerializedName("tournaments") val tournaments: List<TournamentInfo> = emptyList(),
) {
    /** The tournaments in the order the server gave them: the start of a list that events update. */
    fun buildEntries(): List<TournamentInfo> = tournaments
}
