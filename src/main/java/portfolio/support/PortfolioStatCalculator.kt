/*
 * Reduces positions and pending orders to the flags in PortfolioStatData: which instrument groups
 * exist, whether any orders exist, and whether the badge shows. The badge is raised when any
 * position or order was created after currentTime. PortfolioStore passes its repository's
 * last-open time as that argument.
 */
package portfolio.support

import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

class PortfolioStatCalculator(
    val store: PortfolioStore
) : Function3<List<Position>, List<Order>, Long, PortfolioStatData> {
    override fun invoke(
        positions: List<Position>,
        orders: List<Order>,
        currentTime: Long
    ): PortfolioStatData {
        val hasOrders = orders.isNotEmpty()
        var hasInvestPositions = false
        var hasMarginPositions = false
        var hasOptions = false
        var isShowBadge = false
        for (position in positions) {
            // The comparison is strict: createTime 1000 with currentTime 1000 does not raise the
            // badge.
            if (position.createTime() > currentTime) {
                isShowBadge = true
            }
            // The checks are exclusive and ordered, so a type that is both marginal and an option
            // counts as margin only. A type matching none of them sets no flag.
            if (position.instrumentType.isMarginal()) {
                hasMarginPositions = true
            } else if (position.instrumentType.isOption()) {
                hasOptions = true
            } else if (position.instrumentType.isInvest()) {
                hasInvestPositions = true
            }
        }
        for (order in orders) {
            if (order.createTime() > currentTime) {
                isShowBadge = true
            }
        }
        return PortfolioStatData(
            hasInvestPositions = hasInvestPositions,
            hasMarginPositions = hasMarginPositions,
            hasOptions = hasOptions,
            hasOrders = hasOrders,
            // Without the feature the badge shows whenever there are positions.
            isShowBadge = if (!store.feature.isEnabled) positions.isNotEmpty() else isShowBadge
        )
    }
}
