package state

import model.Details

/** The header values of a deal's details: its [quantity], the [details] text, and whether the quantity [isPositive]. */
data class PortfolioStateQuantity(
    val quantity: CharSequence,
    val details: CharSequence,
    val isPositive: Boolean,
) : Details()
