package app.portfoliolist

/** The open positions of the portfolio list, each by its position id, in the list's order. */
data class OpenPositionsItems(val items: Map<Any?, OpenPositionItem>)
