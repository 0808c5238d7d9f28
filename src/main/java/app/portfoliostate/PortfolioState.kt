package app.portfoliostate

/** The state of a position's details ([portfoliostate.PortfolioState]) under the name these callers import. */
typealias PortfolioState = portfoliostate.PortfolioState
