package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName

/**
 * Stages of a tournament. The details' time picks its branch by ordinal (first-commit
 * `ActionFunction` kind 12: 2 counts down to the start, 3 to the end), so [UNKNOWN] stands first.
 */
enum class TournamentStatus {
    UNKNOWN,
    @SerializedName("announced") ANNOUNCED,
    @SerializedName("registration") REGISTRATION,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("finished") FINISHED,
    @SerializedName("canceled") CANCELED,
}
