package portfoliodetails

/** The analytics of the portfolio details screen; it reports nothing of its own yet. */
class PortfolioDetailsAnalytics
