package portfolioitems

/** The [costs] of the portfolio's orders, by order id. */
data class PortfolioCosts(val costs: Map<Any?, CostItem>)
