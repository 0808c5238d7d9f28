/*
 * Portfolio summary flags. hasMarginOrOrders counts pending orders toward the margin group, which
 * SelectionResolver relies on.
 */
package portfolio.support

data class PortfolioStatData(
    val hasInvestPositions: Boolean,
    val hasMarginPositions: Boolean,
    val hasOptions: Boolean,
    val hasOrders: Boolean,
    val isShowBadge: Boolean,
) {
    fun hasMarginOrOrders(): Boolean = hasMarginPositions || hasOrders
}
