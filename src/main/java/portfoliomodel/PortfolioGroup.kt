package portfoliomodel

/**
 * The summary row of an asset group under the name the portfolio provider uses; one type with
 * [portfolioitems.GroupSummaryItem], since the provider's group getters override the group
 * repository's.
 */
typealias PortfolioGroup = portfolioitems.GroupSummaryItem
