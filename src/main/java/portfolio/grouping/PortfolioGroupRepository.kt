/*
 * Contract that maps portfolio positions and orders into list items and streams summary items for
 * an asset group type. Every method returns a Flowable, so callers may receive new values over
 * time rather than a single result.
 */
package portfolio.grouping

import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import portfolioitems.GroupSummaryItem
import portfolioitems.MarginPositionItem
import portfolioitems.OrderItem
import io.reactivex.Flowable

interface PortfolioGroupRepository {
    fun mapPositions(positions: List<Position>): Flowable<List<MarginPositionItem>>
    fun mapOrders(orders: List<Order>): Flowable<List<OrderItem>>
    fun getGroupInvested(type: AssetGroupTick.Type): Flowable<GroupSummaryItem>
    fun getGroupProfit(type: AssetGroupTick.Type): Flowable<GroupSummaryItem>
    fun getGroupBalance(type: AssetGroupTick.Type): Flowable<GroupSummaryItem>
    fun getGroupPayout(type: AssetGroupTick.Type): Flowable<GroupSummaryItem>
}
