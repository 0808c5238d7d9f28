package com.quavenor.portfolio.provider.math

import app.account.PortfolioDataSourceImpl
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import portfolio.grouping.PortfolioGroupRepository
import portfolioitems.GroupSummaryItem
import portfolioitems.MarginPositionItem
import portfolioitems.OrderItem
import portfolioitems.PositionItem

/**
 * The portfolio's list rows and group summaries: one row per position or order, and the group
 * totals as the portfolio service works them out for the balance in use ("portfolio.assets-state"),
 * again on each change and anew when the balance changes.
 */
class ServerMathProvider : PortfolioGroupRepository {

    /** The row of one open position; its key is the position's id. */
    data class PositionRow(override val position: Position) : MarginPositionItem, PositionItem {
        override val key: String get() = position.id
    }

    /** The row of one pending order. */
    data class OrderRow(val order: Order) : OrderItem

    /** What a group summary sums up. */
    enum class SummaryKind { INVESTED, PROFIT, BALANCE, PAYOUT }

    /** The [kind] summary of the portfolio's totals [state], grouped by [groupBy]. */
    data class GroupSummary(
        val kind: SummaryKind,
        val groupBy: AssetGroupTick.Type,
        val state: AssetsState,
    ) : GroupSummaryItem

    /**
     * The totals of [state] for the groups that [filter] accepts (it is given each group's
     * [AssetGroupTick] and answers a Boolean); groups of no known kind are left out.
     */
    fun calculate(state: AssetsState, filter: (Any?) -> Any?): AssetsState =
        state.copy(groupList = state.groups().filter { group -> group.groupTick?.let { filter(it) == true } ?: false })

    override fun mapPositions(positions: List<Position>): Flowable<List<MarginPositionItem>> =
        Flowable.just(positions.map { PositionRow(it) })

    override fun mapOrders(orders: List<Order>): Flowable<List<OrderItem>> =
        Flowable.just(orders.map { OrderRow(it) })

    /** The service's totals grouped by [groupBy] on the balance in use: the portfolio's shared stream of them (first-commit [PortfolioDataSourceImpl.getGroupedAssets]). */
    private fun groupedAssets(groupBy: AssetGroupTick.Type): Flowable<AssetsState> =
        PortfolioDataSourceImpl.getGroupedAssets(groupBy)

    /** The service's totals grouped by [groupBy] on the balance in use, again on each change. */
    fun observeGroups(groupBy: AssetGroupTick.Type): Flowable<AssetsState> = groupedAssets(groupBy)

    private fun summary(kind: SummaryKind, groupBy: AssetGroupTick.Type): Flowable<GroupSummaryItem> =
        groupedAssets(groupBy).map { state -> GroupSummary(kind, groupBy, state) }

    override fun getGroupInvested(type: AssetGroupTick.Type): Flowable<GroupSummaryItem> = summary(SummaryKind.INVESTED, type)

    override fun getGroupProfit(type: AssetGroupTick.Type): Flowable<GroupSummaryItem> = summary(SummaryKind.PROFIT, type)

    override fun getGroupBalance(type: AssetGroupTick.Type): Flowable<GroupSummaryItem> = summary(SummaryKind.BALANCE, type)

    override fun getGroupPayout(type: AssetGroupTick.Type): Flowable<GroupSummaryItem> = summary(SummaryKind.PAYOUT, type)

    companion object {
        /**
         * The totals of [state] for the groups that [filter] accepts, as [ServerMathProvider.calculate]
         * gives them; with no filter, every group of a known kind.
         */
        fun calculate(state: AssetsState, filter: ((Any?) -> Any?)?): AssetsState =
            state.copy(groupList = state.groups().filter { group ->
                group.groupTick?.let { filter == null || filter(it) == true } ?: false
            })
    }
}
