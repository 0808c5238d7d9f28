package prizepool

import androidx.annotation.DrawableRes

/** One row of a tournament's prize pool: the place, its prize text and, for ticket prizes, an icon. */
data class PrizePoolState(
    @DrawableRes val icon: Int?,
    val place: String,
    val prize: String,
)
