package portfoliomath

/** The top panel's row of an open margin position ([app.portfolio.items.MarginPositionItem]) under the name these callers import. */
typealias MarginPositionItem = app.portfolio.items.MarginPositionItem
