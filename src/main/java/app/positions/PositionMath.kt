package app.positions

/** The figures of an open position, under the name the portfolio list callbacks use; one type with [pnl.MarginPositionItem]. */
typealias PositionMath = pnl.MarginPositionItem
