/*
 * Holds the participant count, the optional cap and the prize fund text for the details screen's
 * statistics row.
 */
package com.quavenor.tournaments.impl.details.screen.root.model

/** Participants statistics of the details screen. */
data class TournamentDetailsStatistics(
    val participantsCount: Int,
    val maxParticipants: Int?,
    val prizeFund: String,
) {
    companion object {
        @JvmField
        val DEFAULT = TournamentDetailsStatistics(0, null, "")
    }
}
