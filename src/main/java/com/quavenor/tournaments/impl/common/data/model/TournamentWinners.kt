package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** The winners of a finished tournament, by place. */
data class TournamentWinners(
    @SerializedName("tournament_id") val tournamentId: Long = 0L,
    @SerializedName("user_ids") val userIds: List<Long> = emptyList(),
    /** The tournament's status when the winners were sent; null when the server gives none. */
    @SerializedName("status") val status: TournamentStatus? = null,
    /** The prize of each place: the place's label and the amount won there. */
    @SerializedName("prizes") val prizes: Map<String, Double> = emptyMap(),
) {
    /** How many users won: one for each of [userIds], counted when its value is read. */
    val winnersCount: Lazy<Int> get() = lazy { userIds.size }

    companion object {
        /** The prizes of [winners]' places, by place: "1" before "2"; a label that is not a number comes last. */
        @JvmStatic
        fun sortedWinners(winners: TournamentWinners): List<Pair<String, Double>> =
            winners.prizes.entries
                .sortedBy { it.key.toIntOrNull() ?: Int.MAX_VALUE }
                .map { it.key to it.value }
    }
}
