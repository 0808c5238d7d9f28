package portfolioevents

/** An event of a deal's details screen under the name these callers import: [events.PortfolioDetailsEvent]. */
typealias PortfolioDetailsEvent = events.PortfolioDetailsEvent
