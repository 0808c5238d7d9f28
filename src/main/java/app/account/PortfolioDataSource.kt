package app.account

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import io.reactivex.Flowable
import java.util.LinkedHashSet

/** The signed-in user's portfolio: its positions, orders, balances and grouped assets, and the closing and cancelling of orders. */
interface PortfolioDataSource {
    /** Every state of the positions as the server pushes it, closing positions included. */
    val positionsRaw: Flowable<Set<PortfolioPosition>>

    /** The open positions. */
    val positions: Flowable<Set<PortfolioPosition>>

    val orders: Flowable<Set<PortfolioOrder>>

    fun getGroupedAssets(groupBy: AssetGroupTick.Type): Flowable<AssetsState>

    val balances: Flowable<List<Portfolio>>

    /** Each order added, changed or removed. */
    val orderEvents: Flowable<AudEvent<PortfolioOrder>>

    /** Closes the orders [ids]; the result is the set of orders being closed, on each change. */
    fun closeOrders(ids: Set<@JvmSuppressWildcards AuthPortfolioOrder>): Flowable<Set<@JvmSuppressWildcards AuthPortfolioOrder>>

    /** Cancels the orders [ids]; the result is the set of orders being cancelled, on each change. */
    fun cancelOrders(ids: LinkedHashSet<@JvmSuppressWildcards AuthPortfolioOrder>): Flowable<Set<@JvmSuppressWildcards AuthPortfolioOrder>>

    /**
     * The ticks of the open positions among [positionUids], on each change of [positions]. The
     * portfolio service's positions carry no conversion rate, so each tick's rate stays null
     * unless an implementation has a source of rates.
     */
    fun observePositions(positionUids: Set<String>): Flowable<PositionRateTicks> =
        positions.map { open ->
            PositionRateTicks(open.filter { it.id in positionUids }.map { PositionRateTicks.Tick(it.id, null) })
        }
}
