package com.quavenor.portfolio

/** The app's portfolio manager under the name these callers import: the same [DefaultPortfolioManager]. */
typealias PortfolioManagerImpl = DefaultPortfolioManager
