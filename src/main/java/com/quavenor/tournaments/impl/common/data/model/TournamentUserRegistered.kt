package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** Event: the user registered in a tournament, or the registration ended. */
data class TournamentUserRegistered(
    @SerializedName("tournament_id") @JvmField val tournamentId: Long = 0L,
    /** When the user registered, in milliseconds. */
    @SerializedName("registration") val registration: Long? = null,
    @SerializedName("is_registered") val isRegistered: Boolean = false,
) {
    /** The [tournamentId], in the getter form its Java-style callers use. */
    fun getTournamentId(): Long = tournamentId
}
