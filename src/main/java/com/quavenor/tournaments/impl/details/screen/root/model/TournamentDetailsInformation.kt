package com.quavenor.tournaments.impl.details.screen.root.model

import com.quavenor.tournaments.impl.common.data.model.TournamentStatus

/** The information tab: start and end, each as a date and a time text. */
data class TournamentDetailsInformation(
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val status: TournamentStatus?,
) {
    companion object {
        @JvmField
        val DEFAULT = TournamentDetailsInformation("", "", "", "", null)
    }
}
