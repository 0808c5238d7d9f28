package com.quavenor.new_year_theme

/**
 * The parameters of the "winter-mode" feature: the holiday promo code and the holiday
 * tournaments. Either may be missing.
 */
data class NewYearThemeParams(
    val promocodeId: Long? = null,
    val tournamentIds: List<Long>? = null
)
