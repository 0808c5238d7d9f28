package com.quavenor.leaderboard.data.models

/**
 * The benefits of a leaderboard: the key of their text, and the filter they are offered for
 * ([vipType], [country], [instrumentType]); a null filter value means any.
 */
class LeaderboardBenefitsParams(
    private val textKey: String?,
    val vipType: LeaderboardVipType? = null,
    val country: LeaderboardCountry? = null,
    val instrumentType: LeaderboardInstrumentType? = null,
) {
    fun textKey(): String? = textKey
}
