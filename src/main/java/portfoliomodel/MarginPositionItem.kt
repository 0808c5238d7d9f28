package portfoliomodel

/**
 * The row of an open margin position under the name the portfolio provider uses; one type with
 * [portfolioitems.MarginPositionItem], since the provider's mapPositions overrides the group
 * repository's.
 */
typealias MarginPositionItem = portfolioitems.MarginPositionItem
