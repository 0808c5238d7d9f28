package app.portfolio.margin2

/** [app.portfolio.MarginState] under the name these callers import: the same class. */
typealias MarginState = app.portfolio.MarginState
