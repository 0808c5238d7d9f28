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
     * The ticks of the open positions among [positionUids], on each change of [positions] or of the
     * balance: each with the rate that converts the position's currency into the balance's, 1 for
     * the same currency, else the app's rate of the pair ([ConversionRepository.getRateStream]).
     */
    fun observePositions(positionUids: Set<String>): Flowable<PositionRateTicks> =
        Flowable.combineLatest(positions, balance.BalanceMediatorProvider.instance.mediator.balanceDataStream(),
            io.reactivex.functions.BiFunction { open: Set<PortfolioPosition>, balance: com.quavenor.core.data.mediators.BalanceData ->
                open.filter { it.id in positionUids } to balance.currency.name
            }).switchMap { (mine, quote) ->
            if (mine.isEmpty()) return@switchMap Flowable.just(PositionRateTicks(emptyList()))
            Flowable.combineLatest(mine.map { position ->
                val base = position.currency
                if (base.isNullOrEmpty() || base == quote) Flowable.just(PositionRateTicks.Tick(position.id, 1.0))
                else ConversionRepository.getRateStream(base, quote).map { PositionRateTicks.Tick(position.id, it.get().rate.toDouble()) }
            }) { ticks -> PositionRateTicks(ticks.map { it as PositionRateTicks.Tick }) }
        }
}
