package portfoliostate

/**
 * The quantity row of the portfolio: the [quantity] held and its [change], shown with an arrow up
 * when [isPositive] and down otherwise.
 */
data class PortfolioQuantityState(
    val quantity: CharSequence,
    val change: CharSequence,
    val isPositive: Boolean,
) : PortfolioState
