package com.quavenor.leaderboard.data.models

import com.google.gson.annotations.SerializedName

/** A country whose traders profit the most, as the leaderboard service lists it: the country's [countryId]. */
data class LeaderboardProfitableCountry(
    @SerializedName("country_id") val countryId: Long = 0L,
)
