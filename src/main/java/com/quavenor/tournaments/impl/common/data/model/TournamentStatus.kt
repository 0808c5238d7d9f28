package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/** Stages of a tournament. */
enum class TournamentStatus {
    @SerializedName("announced") ANNOUNCED,
    @SerializedName("registration") REGISTRATION,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("finished") FINISHED,
    @SerializedName("canceled") CANCELED,
}
