package app.account

/** An open position as the portfolio service sends it: [com.quavenor.core.microservices.portfolio.response.PortfolioPosition]. */
typealias PortfolioPosition = com.quavenor.core.microservices.portfolio.response.PortfolioPosition
