package portfolio.grouping

import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import portfolioitems.GroupSummaryItem
import portfolioitems.MarginPositionItem
import portfolioitems.OrderItem
import vo.f

/**
 * Turns portfolio positions and orders into list items and builds summary items per asset group.
 */
interface PortfolioGroupRepository {
    fun mapPositions(positions: List<Position>): f<List<MarginPositionItem>>
    fun mapOrders(orders: List<Order>): f<List<OrderItem>>
    /**
     * The four summary getters are each keyed by asset group type.
     */
    fun getGroupInvested(type: AssetGroupTick.Type): f<GroupSummaryItem>
    fun getGroupProfit(type: AssetGroupTick.Type): f<GroupSummaryItem>
    fun getGroupBalance(type: AssetGroupTick.Type): f<GroupSummaryItem>
    fun getGroupPayout(type: AssetGroupTick.Type): f<GroupSummaryItem>
}
