package app.di

/** The user's open positions ([portfolio.Portfolio]), under the name the strike option managers' wiring imports. */
typealias PortfolioManager = portfolio.Portfolio
