package app.portfolio.options

import com.quavenor.core.data.model.Sign

/**
 * The card of an open option: whether its asset trades now ([isTradable]), the time left to
 * expiry and the option's whole span (both in the position's time units), and its figures as shown.
 */
data class CardItem(
    val isTradable: Boolean,
    val timeLeft: Long,
    val duration: Long,
    val openingAmount: String,
    val openingTotal: Sign,
    val pnl: Sign,
    val pnlAmount: String,
    val profitPercent: String?,
    val closingRate: String,
)
