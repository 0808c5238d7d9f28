package portfoliodetails

/** The footer of a position's details, under the name the dispatch callbacks import. */
typealias PortfolioDetailsFooter = model.Footer
