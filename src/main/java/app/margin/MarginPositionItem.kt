package app.margin

/** The top panel's row of an open margin position, under the name these callers import. */
typealias MarginPositionItem = app.portfolio.items.MarginPositionItem
