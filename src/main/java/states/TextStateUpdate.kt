package states

/** A text row of a position's details under this package's name: portfoliostate.TextStateUpdate. */
typealias TextStateUpdate = portfoliostate.TextStateUpdate
