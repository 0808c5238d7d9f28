package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** What a tournament's winners get: money prizes, tickets, or a kind the app does not know. */
enum class TournamentPrizeType {
    @SerializedName("prizes") PRIZES,
    @SerializedName("tickets") TICKETS,
    UNKNOWN,
}
