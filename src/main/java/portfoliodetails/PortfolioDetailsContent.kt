package portfoliodetails

/** What the portfolio's details screen shows ([model.Content]), under the name its callbacks use. */
typealias PortfolioDetailsContent = model.Content
