package portfolios

/** The user's open positions (see [portfolio.Portfolio]). */
typealias Portfolio = portfolio.Portfolio
