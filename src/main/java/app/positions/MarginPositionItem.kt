package app.positions

/** The row of an open margin position under the name the position callbacks use; one type with [portfolioitems.MarginPositionItem]. */
typealias MarginPositionItem = portfolioitems.MarginPositionItem
