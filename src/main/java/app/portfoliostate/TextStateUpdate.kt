package app.portfoliostate

/** A text row of a position's details ([portfoliostate.TextStateUpdate]) under the name these callers import. */
typealias TextStateUpdate = portfoliostate.TextStateUpdate
