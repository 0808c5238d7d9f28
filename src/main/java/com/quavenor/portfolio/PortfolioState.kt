package com.quavenor.portfolio

/** [app.portfolio.state.PortfolioState] under the name these callers import: the same class. */
typealias PortfolioState = app.portfolio.state.PortfolioState
