package margin

/** The row of an open margin position under the name these callers import; one type with [portfolioitems.MarginPositionItem]. */
typealias MarginPositionItem = portfolioitems.MarginPositionItem
