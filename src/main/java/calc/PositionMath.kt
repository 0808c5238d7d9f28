package calc

/** The figures of an open position, under the name the details callbacks use; one type with [pnl.MarginPositionItem]. */
typealias PositionMath = pnl.MarginPositionItem
