package app.di

/** The user's open positions ([portfolio.Portfolio]), as the strike option managers' providers hand them out. */
typealias Portfolio = portfolio.Portfolio
